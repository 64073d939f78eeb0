/*
 * Adds nothing to OrderBean; it names the Wx pay reply type.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class WXPayBean extends OrderBean {
}
