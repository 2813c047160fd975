/*
 * Handles the red packet area of a post detail. After the aspect tag check and a login check, it
 * reads state and isreceive from the detail's hongbao_list, and the author's picture url and
 * nickname from common_list. Depending on that pair, it either calls the detail's HongBao with
 * picture, name and state, or starts Red_PacketDetail with the post's redid. Only isreceive 0
 * together with state 0, 1 or -1 goes to HongBao; every other combination, including values that
 * could not be parsed, opens the detail screen.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CommonDetailHongBaoClickListener implements View.OnClickListener {
    /**
     * Static join point built once by preClinit and shared by every click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CommonDetail detail;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CommonDetail.java", CommonDetailHongBaoClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CommonDetailHongBaoClickListener",
                        "android.view.View", "v", "", "void"), 229);
    }

    CommonDetailHongBaoClickListener(Neigh_CommonDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no jump right tag or the jump right check lets it through
    private static final void onClickAdvice(CommonDetailHongBaoClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The view comes back out of the join point args set in onClick.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CommonDetailHongBaoClickListener listener, View v, JoinPoint joinPoint) {
        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            // Stays -3 when the state text is not a number; -3 matches no branch below, so the
            // click ends in the final else and opens Red_PacketDetail.
            int state = -3;
            try {
                state = Integer.parseInt(listener.detail.hongbao_list.get("state").toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // userpicurl and username fall back to empty strings when common_list lacks them, and
            // only the HongBao branches use them.
            String userpicurl = "";
            try {
                userpicurl = listener.detail.common_list.get("userpicurl").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String username = "";
            try {
                username = listener.detail.common_list.get("nickname").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stays -1 for a non-numeric value; -1 matches no isreceive test, so only state -2 or
            // the final else handle it, and both open Red_PacketDetail.
            int isreceive = -1;
            try {
                isreceive = Integer.parseInt(listener.detail.hongbao_list.get("isreceive").toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            Intent intent;
            // Example: state 0 with isreceive 1 lands here and starts Red_PacketDetail with the
            // redid; state 0 with isreceive 0 goes to the next branch and calls HongBao instead.
            if (state == 0 && isreceive == 1) {
                intent = new Intent(listener.detail, Red_PacketDetail.class);
                String redid = "";
                try {
                    redid = listener.detail.common_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("redid", redid);
                // startActAnim on the detail launches the intent; every Red_PacketDetail branch
                // builds the same redid extra, empty if common_list has none.
                listener.detail.startActAnim(intent);
            } else if (state == 0 && isreceive == 0) {
                // HongBao gets the parsed state unchanged, so from these three branches it sees 0,
                // 1 or -1.
                listener.detail.HongBao(userpicurl, username, state);
            } else if (state == 1 && isreceive == 0) {
                listener.detail.HongBao(userpicurl, username, state);
            } else if (state == 1 && isreceive == 1) {
                intent = new Intent(listener.detail, Red_PacketDetail.class);
                String redids = "";
                try {
                    redids = listener.detail.common_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("redid", redids);
                listener.detail.startActAnim(intent);
            } else if (state == -1 && isreceive == 1) {
                intent = new Intent(listener.detail, Red_PacketDetail.class);
                String redidss = "";
                try {
                    redidss = listener.detail.common_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("redid", redidss);
                listener.detail.startActAnim(intent);
            } else if (state == -1 && isreceive == 0) {
                listener.detail.HongBao(userpicurl, username, state);
            } else if (state == -2) {
                intent = new Intent(listener.detail, Red_PacketDetail.class);
                String redidsss = "";
                try {
                    redidsss = listener.detail.common_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("redid", redidsss);
                listener.detail.startActAnim(intent);
            } else {
                intent = new Intent(listener.detail, Red_PacketDetail.class);
                String redidssss = "";
                try {
                    redidssss = listener.detail.common_list.get("redid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("redid", redidssss);
                listener.detail.startActAnim(intent);
            }
        }
    }
}
