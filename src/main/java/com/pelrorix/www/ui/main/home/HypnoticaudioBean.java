package com.pelrorix.www.ui.main.home;

/**
 * A recommended hypnosis audio of the home page; same fields as the radio items.
 */
public class HypnoticaudioBean extends HomePsychicRadioBean.DataBean {
}
