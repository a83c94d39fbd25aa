// Stand-in for EasyFloat's animator type (the app passes null: no animation).
package com.lzf.easyfloat.interfaces;

public interface OnFloatAnimator {
}
