/*
 * A Gson target made of nested types only: NoticeBean itself has no fields, Notice holds the
 * strings and a Motion, and Motion holds buttonInfo.
 */
package com.garreria.kerkrstudent.kerkrstudent.bean;

/**
 * A notice that the app shows in a dialog: its banner image, title, text and button.
 */
public class NoticeBean {

    public static class Notice {
        private String image;
        private String comment;
        private String extra;
        /**
         * Null when the notice has no motion object.
         */
        private Motion motion;

        public String getImage() {
            return image;
        }

        public String getComment() {
            return comment;
        }

        public String getExtra() {
            return extra;
        }

        public Motion getMotion() {
            return motion;
        }
    }

    public static class Motion {
        private String buttonInfo;

        public String getButtonInfo() {
            return buttonInfo;
        }
    }
}
