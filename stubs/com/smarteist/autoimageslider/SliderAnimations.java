// Stand-in for com.smarteist.autoimageslider (the Android Auto Image Slider library), which the
// Maven registry here does not serve; written for this app with only the members it uses.
package com.smarteist.autoimageslider;

/** Page transform styles; SliderView stores the choice and pages with the plain ViewPager slide. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
