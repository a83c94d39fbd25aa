package com.pelrorix.www.ui.main;

/**
 * Asks MainActivity to show the community (Q&A) tab. Carries no data.
 */
public class QaHomePageEvent {
}
