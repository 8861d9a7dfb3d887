// Stand-in for com.smarteist.autoimageslider (the Android Auto Image Slider library), which the
// Maven registry here does not serve; written for this app with only the members it uses.
package com.smarteist.autoimageslider;

/** Page indicator animation styles; SliderView stores the choice but draws no indicator. */
public enum IndicatorAnimations {
    SLIDE
}
