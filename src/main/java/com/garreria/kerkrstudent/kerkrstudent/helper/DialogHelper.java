/*
 * Static builders for the app's popup dialogs: each inflates a layout without a parent, wraps it
 * in a cancelable AlertDialog with a custom style, fills views from arguments, preferences or
 * Glide loads, and wires taps that dismiss the dialog and, in several methods, report to a
 * DialogListener through onClick(view, code) or onFinish. Most methods show the dialog at once;
 * showMessageImage waits for its image and showCameraPrompt may not show at all. Some taps start
 * other activities from link strings kept in PrefsHelper or passed in, and showCameraPrompt casts
 * its Context to Activity.
 */
package com.garreria.kerkrstudent.kerkrstudent.helper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.keke.kerkrstudent3.R;
import com.garreria.kerkrstudent.kerkrstudent.helper.callback.DialogListener;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.BitmapSaver;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.PrefsHelper;
import com.garreria.kerkrstudent.kerkrstudent.helper.util.ToastUtils;
import com.garreria.kerkrstudent.kerkrstudent.bean.NoticeBean;
import com.garreria.kerkrstudent.kerkrstudent.ui.activity.CpkEventActivity;
import com.garreria.kerkrstudent.kerkrstudent.ui.activity.ShareHeroRecordActivity;
import com.garreria.kerkrstudent.kerkrstudent.ui.activity.WalletActivity;
import com.garreria.kerkrstudent.kerkrstudent.ui.activity.WebViewActivity;
import com.garreria.kerkrstudent.kerkrstudent.widget.RoundImageView;

import java.text.ParseException;

public class DialogHelper {
  /**
   * Shows a share card for videoId with name, comment and a cover avatar, then returns the card
   * view inside the dialog.
   */
  public static View showShareCard(Context context, String videoId, String
      name,
      String comment, String coverUrl, DialogListener dialogListener) {

    View root = LayoutInflater.from(context)
        .inflate(R.layout.view_share_card, null, false);
    View cardView = root.findViewById(R.id.cardView);
    TextView tvPrice = root.findViewById(R.id.tv_price);
    final ImageView ivQcode = root.findViewById(R.id.iv_qcode);
    ImageView ivAvatar = root.findViewById(R.id.iv_avatar);
    TextView tvName = root.findViewById(R.id.tv_user_name);
    TextView tvComment = root.findViewById(R.id.tv_info);
    TextView tvCountDay = root.findViewById(R.id.tv_title);

    final AlertDialog dialog = new AlertDialog.Builder(context,
        R.style.Custom_Dialog_Lage).setView
        (root)
        .setCancelable(true)
        .create();

    // The image comes as a Bitmap from a URL built by formatting videoId into a share link;
    // onFinish is called only from this success callback, so a failed load never reports finish.
    Glide.with(context)
        .asBitmap()
        .load(String.format
        ("http://qr.liantu.com/api.php?text=http://share.example/Course/index/shareId/%s/channel/app", videoId))
        .into(new SimpleTarget<Bitmap>() {
          @Override public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap>
              transition) {
            ivQcode.setImageBitmap(bitmap);
            dialogListener.onFinish();
          }
        });
    // The cover is drawn with a 100-pixel corner radius, and share_logo shows while it loads.
    Glide.with(context)
        .load(coverUrl).apply(RequestOptions.placeholderOf(R.drawable.share_logo))
        .apply(RequestOptions.bitmapTransform(new RoundedCorners(100)))
        .into(ivAvatar);

    tvName.setText(name);
    tvComment.setText(comment);

    // The font is read from assets on every call, not cached.
    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf");
    tvCountDay.setTypeface(font);
    tvCountDay.setText("365天");

    // Spans index the fixed text: 0–4 is 现售价： in black, 4–12 is ￥799.00 plus one space in red, and
    // 14 to the end, 原价:￥2800.00, is gray and struck through; changing the text means recounting
    // these offsets.
    SpannableString sp = new SpannableString("现售价：￥799.00   原价:￥2800.00");
    sp.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sp.setSpan(new ForegroundColorSpan(Color.RED), 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sp.setSpan(new ForegroundColorSpan(Color.GRAY), 14, sp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    sp.setSpan(new StrikethroughSpan(), 14, sp.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvPrice.setText(sp);

    // A tap anywhere on the card dismisses it.
    root.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (dialog != null) {
          dialog.dismiss();
        }
      }
    });

    dialog.show();

    // The inner card view is returned while the dialog is already showing, so the caller gets the
    // card alone rather than the outer wrapper.
    return cardView;
  }

  /**
   * Type 4 uses the article variant and the PROMPT_CAMERA_ARTICLE flag; every other type uses the
   * general variant and PROMPT_CAMERA. A false flag stops before anything is inflated.
   */
  public static void showCameraPrompt(Context context, int type, DialogListener listener) {
    // 提示过了就算了
    if (type == 4) {
      if (!PrefsHelper.getBoolean("PROMPT_CAMERA_ARTICLE", true)) {
        return;
      }
    } else {
      if (!PrefsHelper.getBoolean("PROMPT_CAMERA", true)) {
        return;
      }
    }

    View view = LayoutInflater.from(context)
        .inflate(R.layout.view_message_capture, null, false);
    TextView tvNoMore = view.findViewById(R.id.tv_never_show);
    if (type == 4) {
      try {
        // Only a compareWithNow result of 1 fills in the article hints, header image and
        // never-show button; any other result returns without showing. A ParseException is printed
        // and the dialog still shows with the layout's own texts.
        if (DateUtils.compareWithNow("2017-09-10 00:00:00") == 1) {
          tvNoMore.setVisibility(View.VISIBLE);
          TextView tvHint1 = view.findViewById(R.id.tv_hint1);
          tvHint1.setText("每成功检查 1 份作文");
          TextView tvHint2 = view.findViewById(R.id.tv_hint2);
          tvHint2.setText("消耗 15L 油量");
          ImageView ivHeader = view.findViewById(R.id.iv_header);
          ivHeader.setImageResource(R.drawable.ic_article_oil_ues);
        } else {
          return;
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    } else {
      // For other types the never-show button is hidden, so its handler below can only run for
      // type 4.
      tvNoMore.setVisibility(View.GONE);
    }

    final AlertDialog dialog = new AlertDialog.Builder(context,
        R.style.Custom_Dialog_Dim).setView
        (view)
        .setCancelable(true)
        .create();

    // 不再提示
    tvNoMore.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Writes only the article flag, which matches the one type that can see this button.
        PrefsHelper.putBoolean("PROMPT_CAMERA_ARTICLE", false);
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
      }
    });
    // 知道了
    view.findViewById(R.id.tv_got_it).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
          // Got-it turns off the general prompt after one showing, while the article prompt keeps
          // appearing until never-show is tapped.
          if (type != 4) {
            PrefsHelper.putBoolean("PROMPT_CAMERA", false);
          }
        }
      }
    });

    // context must be an Activity or the cast throws; if it is finishing or lacks window focus,
    // the dialog is skipped and no flag changes.
    Activity activity = (Activity) context;
    if (!activity.isFinishing()) {
      if(activity.hasWindowFocus()) {
        dialog.show();
      }
    }
  }

  /**
   * Shows a local image resource as a message with an optional close button; tapping the image or
   * close dismisses first, then reports onClick(view, 0).
   */
  public static void showImageMessage(Context context, int resId, boolean hasClose,
      final DialogListener listener) {
    View root = LayoutInflater.from(context)
        .inflate(R.layout.view_message_once, null, false);
    ImageView imageMessage = root.findViewById(R.id.iv_message_img);
    imageMessage.setImageResource(resId);

    final AlertDialog dialog = new AlertDialog.Builder(context,
        R.style.Custom_Dialog_Dim)
        .setView(root)
        .setCancelable(true)
        .create();

    imageMessage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
        if (listener != null) {
          listener.onClick(v, 0);
        }
      }
    });

    // This is the only place onFinish fires, so it runs once per showing whatever closed the
    // dialog, including back or outside taps.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) {
          listener.onFinish();
        }
      }
    });

    View close = root.findViewById(R.id.iv_close);
    // Without hasClose the close view is hidden and gets no handler, leaving the image tap, back
    // or outside as the ways out.
    close.setVisibility(hasClose? View.VISIBLE : View.GONE);
    if (hasClose) {
      close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
          }
          if (listener != null) {
            listener.onClick(view, 0);
          }
        }
      });
    }

    dialog.show();
  }

  /**
   * Shows a two-sided card. The front has a gas-station button and a button that flips the card;
   * the back shows an image and a link read from preferences.
   */
  public static void showOilUseUp(final Context context, final DialogListener listener) {
    View root = LayoutInflater.from(context).inflate(R.layout.view_oil_useup, null, false);
    View outside = root.findViewById(R.id.tv_free_type);

    final AlertDialog dialog = new AlertDialog.Builder(context, R.style.Custom_Dialog_Dim)
        .setView(root)
        .setCancelable(true)
        .create();

    dialog.show();

    root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dialog.dismiss();
      }
    });

    final View front = root.findViewById(R.id.fl_front);
    final View back = root.findViewById(R.id.fl_back);
    final ImageView ivQrCode = root.findViewById(R.id.iv_qr_code);
    // The back image URL comes from FREE_QR_CODE_IMAGE; load errors show bg_free_type_hint, the
    // same image used while loading.
    Glide.with(context)
        .load(PrefsHelper.getString("FREE_QR_CODE_IMAGE", ""))
        .apply(new RequestOptions().placeholder(R.drawable.bg_free_type_hint)
            .error(R.drawable.bg_free_type_hint))
        .into(ivQrCode);

    // The gas-station tap reports code 0 and the flip reports code 1, so a listener can tell them
    // apart.
    root.findViewById(R.id.tv_gas_station).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (listener != null) {
          listener.onClick(view, 0);
        }
        dialog.dismiss();
      }
    });
    outside.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // back starts turned 180 degrees so that once root reaches -180 the two rotations cancel
        // and back reads the right way round.
        back.setRotationY(180);
        // 3D动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, -180);
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();
            if (value < -90) {
              back.setVisibility(View.VISIBLE);
              front.setVisibility(View.GONE);
            }
            root.setRotationY(value);
          }
        });
        valueAnimator.start();

        if (listener != null) {
          listener.onClick(v, 1);
        }
      }
    });

    // Link and oid are read once, when the dialog opens. With an empty link the back has no tap
    // handler and only the long press works.
    final String linkUrl = PrefsHelper.getString("FREE_LINK_URL", "");
    final String oid = PrefsHelper.getString("FREE_OID", "");

    if (!TextUtils.isEmpty(linkUrl)) {
      back.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The link prefix picks the target. CPK opens CpkEventActivity with oid parsed by
          // Integer.valueOf under cid, so oid must be numeric there. WALLET opens WalletActivity.
          // Anything else opens WebViewActivity at the link with JavaScript on and advanced_web
          // off, adding oid when present. Every branch ends by dismissing.
          if (linkUrl.startsWith("CPK")) {
            Intent intent = new Intent(context, CpkEventActivity.class);
            intent.putExtra("cid", Integer.valueOf(oid));
            context.startActivity(intent);

            if (dialog != null) {
              dialog.dismiss();
            }
          } else if (linkUrl.startsWith("WALLET")) {
            context.startActivity(new Intent(context, WalletActivity.class));
          } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", linkUrl);
            intent.putExtra("enable_js", true);
            intent.putExtra("advanced_web", false);
            if (!TextUtils.isEmpty(oid)) {
              intent.putExtra("oid", oid);
            }
            context.startActivity(intent);
          }

          dialog.dismiss();
        }
      });
    }

    back.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View v) {
        // back is disabled during the capture so another press cannot start a second save, and it
        // is re-enabled whatever the result.
        back.setEnabled(false);
        back.setDrawingCacheEnabled(true);
        // The drawing cache gives a bitmap of the back face as currently drawn, which BitmapSaver
        // writes to the gallery; the cache is turned off right after.
        boolean result = BitmapSaver.saveToGallery(context, back.getDrawingCache());
        back.setDrawingCacheEnabled(false);

        // Success closes the dialog; failure only shows a toast and leaves the dialog open.
        if (result) {
          ToastUtils.show("成功保存截图到相册");
          dialog.dismiss();
        } else {
          ToastUtils.show("保存截图到相册失败");
        }
        back.setEnabled(true);
        // Returning true consumes the long press, so the click handler does not also fire.
        return true;
      }
    });
  }

  /**
   * Shows a notice with its image as banner, comment as title, extra as body and the motion's
   * button text on got-it, so getMotion() must be non-null. Got-it reports onClick 0 before
   * dismissing; close only dismisses.
   */
  public static void showNotice(final Context context, final NoticeBean.Notice notice,
      final DialogListener listener) {
    View root = LayoutInflater.from(context).inflate(R.layout.view_message, null, false);
    RoundImageView roundImageView = root.findViewById(R.id.riv_banner);
    Glide.with(context).load
        (notice.getImage())
        .apply(new RequestOptions().placeholder(R.drawable.ic_msg_learn))
        .into(roundImageView);
    TextView tvTitle = root.findViewById(R.id.tv_msg_title);
    tvTitle.setText(notice.getComment());
    TextView tvContent = root.findViewById(R.id.tv_msg_content);
    tvContent.setText(notice.getExtra());
    TextView gotIt = root.findViewById(R.id.tv_got_it);
    gotIt.setText(notice.getMotion().getButtonInfo());

    final AlertDialog dialog = new AlertDialog.Builder(context,
        R.style.Custom_Dialog_Dim)
        .setView(root)
        .setCancelable(true)
        .create();

    dialog.show();

    root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });

    root.findViewById(R.id.tv_got_it).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v, 0);
        }
        dialog.dismiss();
      }
    });
  }

  /**
   * Shows a remote image as a message; the dialog appears only once Glide delivers the image, so a
   * failed load shows nothing.
   */
  public static void showMessageImage(final Context context, String imageUrl, final String
      urlLink, final String oid, final DialogListener listener) {
    View root = LayoutInflater.from(context).inflate(R.layout.view_message_once, null, false);
    final ImageView imageView = root.findViewById(R.id.iv_message_img);

    final AlertDialog dialog = new AlertDialog.Builder(context,
        R.style.Custom_Dialog_Dim)
        .setView(root)
        .setCancelable(true)
        .create();

    Glide.with(context).load
        (imageUrl)
        .apply(new RequestOptions().placeholder(R.drawable.ic_msg_learn))
        .into(new SimpleTarget<Drawable>() {
          @Override public void onResourceReady(Drawable drawable, Transition<? super Drawable>
              transition) {
            dialog.show();
            imageView.setImageDrawable(drawable);
          }
        });

    // With an empty urlLink the image gets no tap handler. Otherwise the prefix chooses the target
    // as in showOilUseUp, but the web view gets advanced_web true, and the WALLET branch returns
    // before dismissing, leaving the dialog open behind the wallet screen.
    if (!TextUtils.isEmpty(urlLink)) {
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (urlLink.startsWith("CPK")) {
            Intent intent = new Intent(context, CpkEventActivity.class);
            intent.putExtra("cid", Integer.valueOf(oid));
            context.startActivity(intent);

          } else if (urlLink.startsWith("WALLET")) {
            context.startActivity(new Intent(context, WalletActivity.class));
            return;

          } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", urlLink);
            intent.putExtra("enable_js", true);
            intent.putExtra("advanced_web", true);
            if (!TextUtils.isEmpty(oid)) {
              intent.putExtra("oid", oid);
            }
            context.startActivity(intent);
          }

          if (dialog != null) {
            dialog.dismiss();
          }
        }
      });
    }

    root.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
      }
    });
  }

  /**
   * Shows the share reward amount; for example, counter 20 displays 20L油量. Exchange reports
   * onClick 0 and dismisses, while the record button opens ShareHeroRecordActivity without
   * notifying the listener.
   */
  public static void showShareHeroDialog(Context context, int counter,
      final DialogListener listener) {
    View root = LayoutInflater.from(context).inflate(R.layout.view_share_hero_dialog, null, false);
    TextView tvCounter = root.findViewById(R.id.tv_oil_count);
    tvCounter.setText(counter + "L油量");

    final AlertDialog dialog = new AlertDialog.Builder(context,
        R.style.Custom_Dialog_Dim)
        .setView(root)
        .setCancelable(true)
        .create();
    dialog.show();

    root.findViewById(R.id.tv_exchange).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          listener.onClick(v, 0);
        }
        dialog.dismiss();
      }
    });

    root.findViewById(R.id.tv_invite_record).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        context.startActivity(new Intent(context, ShareHeroRecordActivity.class));
        dialog.dismiss();
      }
    });
  }

  /**
   * Shows a full-image rule sheet: type 0 uses ic_sign_rule, type 1 ic_ticket_rule, and any other
   * value keeps the layout's own image. A tap anywhere on it dismisses.
   */
  public static void showSignRule(Context context, int type, final DialogListener listener) {
    View root = LayoutInflater.from(context).inflate(R.layout.view_sign_rule, null, false);

    ImageView bg = root.findViewById(R.id.iv_bg);
    final AlertDialog dialog = new AlertDialog.Builder(context,
        R.style.Custom_Dialog_Dim)
        .setView(root)
        .setCancelable(true)
        .create();

    switch (type) { // 签到
      case 0:
        bg.setImageResource(R.drawable.ic_sign_rule);
        break;
      // 优惠券
      case 1:
        bg.setImageResource(R.drawable.ic_ticket_rule);
        break;
    }

    root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }
      }
    });

    dialog.show();

  }
}
