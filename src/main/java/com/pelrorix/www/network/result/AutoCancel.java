package com.pelrorix.www.network.result;

/**
 * Marks what a download is tagged with (the calling activity); an AutoCancel that is also a
 * LifecycleOwner cancels its requests when it is destroyed.
 */
public interface AutoCancel {
}
