/*
 * Single-method callback; in PhotoApp the object passed is a Boolean success flag.
 */
package com.Elvitro.VideoCompressor.model;

public interface ICallBack {
    void onComplete(Object obj);
}
