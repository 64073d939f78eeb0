/*
 * Gson sets newUser from the reply; false when the key is absent.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

public class NewUserBean extends BaseResp {

    private boolean newUser;

    public boolean isNewUser() {
        return newUser;
    }
}
