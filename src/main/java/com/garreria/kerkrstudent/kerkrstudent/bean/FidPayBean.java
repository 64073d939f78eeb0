/*
 * Adds nothing to OrderBean; it names the FidPay reply type.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class FidPayBean extends OrderBean {
}
