// Stand-in for AndroidAutoSize's secondary units.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
