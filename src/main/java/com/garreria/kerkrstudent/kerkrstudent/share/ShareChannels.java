/*
 * Holds the fixed share targets as pairs of a display label and an icon drawable id, filled once
 * by the static initializer. List positions follow the order the entries are added, from 朋友圈 first
 * to QQ好友 last.
 */
package com.garreria.kerkrstudent.kerkrstudent.share;

import android.support.v4.util.Pair;

import com.keke.kerkrstudent3.R;

import java.util.ArrayList;
import java.util.List;

public class ShareChannels {

    public static final List<Pair<String, Integer>> channels = new ArrayList<>();

    static {
        channels.add(new Pair<>("朋友圈", R.drawable.share_moments));
        channels.add(new Pair<>("微信", R.drawable.share_wechat));
        channels.add(new Pair<>("QQ空间", R.drawable.share_qqzone));
        channels.add(new Pair<>("QQ好友", R.drawable.share_qq));
    }

}
