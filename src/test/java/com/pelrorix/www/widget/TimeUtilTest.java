package com.pelrorix.www.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** dateToStamps on text that is not "yyyy-MM-dd HH:mm:ss". */
public class TimeUtilTest {

    @Test
    public void dateToStampsGivesZeroForTextItCannotParse() {
        assertEquals(0, TimeUtil.dateToStamps("2024-02-27"));
    }
}
