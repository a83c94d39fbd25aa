package com.pelrorix.www.im;

//IM登录成功广播
public class ImLoginSucceededBean {
}
