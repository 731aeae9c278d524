// Stand-in for IndicatorSeekBar's SeekParams, handed to OnSeekChangeListener.onSeeking.
package com.warkiz.widget;

/**
 * Has no fields here, unlike IndicatorSeekBar's SeekParams, which carries progress and fromUser.
 */
public class SeekParams {
}
