// Stand-in for EasyFloat's show pattern (library not served); FOREGROUND: an app overlay window.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    FOREGROUND
}
