/*
 * Declares a measure method that takes two int values and returns an int.
 */
package com.app.ucapp.ui.main.widget;

public class Measurer {

    public int measure(int first, int second) {
        throw null;
    }
}
