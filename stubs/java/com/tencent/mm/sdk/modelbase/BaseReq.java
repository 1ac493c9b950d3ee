package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's request base type. */
public class BaseReq {
}
