package com.m3839.sdk.single;

/**
 * Stand-in for 4399's anti-addiction SDK: how the check answers.
 */
public interface UnionFcmListener {
    void onFcm(int code, String msg);
}
