package com.pelrorix.www.bean;

/**
 * Row of the evaluation and question lists on a consultant's page; their adapters bind fixed content.
 */
public class SeriesBean {
}
