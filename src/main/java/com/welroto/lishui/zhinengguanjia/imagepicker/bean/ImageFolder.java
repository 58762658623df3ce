package com.welroto.lishui.zhinengguanjia.imagepicker.bean;

/**
 * One folder of images offered by the picker.
 */
public class ImageFolder {
}
