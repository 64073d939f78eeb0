/*
 * Adds nothing to OrderBean; it names the Ali pay reply type.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class AliPayBean extends OrderBean {
}
