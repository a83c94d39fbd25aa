/*
 * Builds a StackHotLabel with three labels and puts it in select mode with two of them, given in
 * reverse order. The selected indexes come back as [0, 2], the label positions in label order, not
 * in the order given.
 */
package com.pelrorix.www.widget.stacklabelview;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Labels handed to setSelectMode come up selected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StackHotLabelTest {

    @Test
    public void setSelectModeSelectsTheLabelsItIsGiven() {
        StackHotLabel view = new StackHotLabel(RuntimeEnvironment.getApplication());
        view.setLabels(new String[]{"睡眠", "焦虑", "情感"});
        view.setSelectMode(true, Arrays.asList("情感", "睡眠"));
        assertEquals(Arrays.asList(0, 2), view.getSelectIndexList());
    }
}
