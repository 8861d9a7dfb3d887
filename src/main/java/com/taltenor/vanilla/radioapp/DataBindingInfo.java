/*
 * Declares an empty public class with no fields or methods.
 */
package com.taltenor.vanilla.radioapp;

public class DataBindingInfo {
}
