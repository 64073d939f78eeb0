/*
 * Runs the oil-pay, wallet and share-hero presenters, and two services directly, against the
 * seeded backend. Each test checks the value every callback gets and how one call changes what a
 * later call reads. Balances start from the seed in every test, because the Backend rule starts a
 * freshly seeded server for each one. Every expect waits for onFinish before the value is read.
 */
package com.garreria.kerkrstudent.kerkrstudent.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garreria.kerkrstudent.kerkrstudent.Backend;
import com.garreria.kerkrstudent.kerkrstudent.api.common.rx.ResponseCallback;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.BaseContract;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.OilPayApi;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.ShareHeroApi;
import com.garreria.kerkrstudent.kerkrstudent.api.contract.WalletApi;
import com.garreria.kerkrstudent.kerkrstudent.api.impl.CallStatusServiceImpl;
import com.garreria.kerkrstudent.kerkrstudent.api.impl.OilPayServiceImpl;
import com.garreria.kerkrstudent.kerkrstudent.api.presenter.OilPayPresenterImpl;
import com.garreria.kerkrstudent.kerkrstudent.api.presenter.ShareHeroPresenterImpl;
import com.garreria.kerkrstudent.kerkrstudent.api.presenter.WalletPresenterImpl;
import com.garreria.kerkrstudent.kerkrstudent.bean.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Builds a new presenter on each call, each with a recording proxy for OilPayCallback.
     */
    private OilPayPresenterImpl oil() {
        return new OilPayPresenterImpl(backend.callback(OilPayApi.OilPayCallback.class));
    }

    private int myOil(String userId) {
        // Loads a user's oil and returns the number, used to check balances after other calls.
        return backend.<MyOilBean>expect("onMyOil", () -> oil().loadMyOil(userId)).getOil();
    }

    @Test
    public void oilPayCallsReadAndChangeTheUsersOil() {
        OilPayPresenterImpl oil = oil();
        // The seed gives u1 120L of oil.
        assertEquals(120, myOil("u1"));
        assertEquals(60, backend.<PayLevelBean>expect("onPayLevel", () -> oil.loadPayLevel("u1", "t")).getLevels().get(0).getOil());
        // Free oil is granted once, so the second request fails with 409.
        backend.expect("onResult", () -> oil.loadFreeOil("u1"));
        assertEquals(409, (int) backend.expect("onError", () -> oil.loadFreeOil("u1")));
        // The granted free oil raised the balance from 120 to 140.
        assertEquals(140, myOil("u1"));
        assertEquals(25, backend.<CourseBean>expect("onCourse", () -> oil.loadCourse("u1", 7)).getOil());
        // onTickets receives the ticket list itself, and its first id is "t2".
        List<UserCardBean.Ticket> tickets = backend.expect("onTickets", () -> oil.loadTicketOil("u1", 1, 1, 5));
        assertEquals("t2", tickets.get(0).getId());
        assertTrue(backend.<NewUserBean>expect("onNewUser", () -> oil.loadNewUser("u1")).isNewUser());
        // Sale code S2026 gives a discount of 0.8, and an unknown code fails with 404.
        assertEquals(0.8, backend.<VerifySaleBean>expect("onVerifySale", () -> oil.loadVerifySale("S2026")).getDiscount(), 0);
        assertEquals(404, (int) backend.expect("onError", () -> oil.loadVerifySale("NONE")));

        // The four pay submissions, with and without a sale code and with an ampersand in the
        // course title, each come back as an order in the UNPAID state.
        assertEquals("UNPAID", backend.<WXPayBean>expect("onWxPay", () -> oil.submitWechatUnitedPay("u1", 1, "wx", 6.0, "S2026")).getState());
        assertEquals("UNPAID", backend.<AliPayBean>expect("onAliPay", () -> oil.submitAliUnitedPay("u1", 1, "ali", 6.0, "")).getState());
        assertEquals("UNPAID", backend.<FidPayBean>expect("onFidPay", () -> oil.submitFidPay("u1", "wx", 60, "S2026")).getState());
        assertEquals("UNPAID", backend.<WXPayBean>expect("onWxOrder", () -> oil.submitCoursePay(
                "u1", 7, 1, 6.0, "wx", null, "S2026", "app-android", "好课 & more", "tea1")).getState());
        // Unpaid orders leave the oil untouched at 140 and add no pay records.
        assertEquals(140, myOil("u1"));
        assertEquals(0, backend.<PayRecordBean>expect("onPayRecords", () -> oil.loadPayRecords("u1", 0, 10)).getRecords().size());
    }

    @Test
    public void walletCallsMoveThePointsOilPacketsAndScholarship() {
        WalletPresenterImpl wallet = new WalletPresenterImpl(backend.callback(WalletApi.WalletCallback.class));
        // This point payment, with 10 among its arguments, raises u1 from 120 to 130, while the
        // same call for u2 fails with 402.
        backend.expect("onResult", () -> wallet.submitPointPay("u1", "point", 100, null, 10, "7", "app", 1, "评论", "tea1"));
        assertEquals(130, myOil("u1"));
        assertEquals(402, (int) backend.expect("onError", () -> wallet.submitPointPay("u2", "point", 100, null, 10, "7", "app", 1, null, null)));

        // Converting the same ticket a second time fails with 409, and the packet list then holds
        // one packet with state 1.
        backend.expect("onResult", () -> wallet.submitTicketConvert("u1", "p1", 1, "N1", "张三", "138", "北京"));
        assertEquals(409, (int) backend.expect("onError", () -> wallet.submitTicketConvert("u1", "p1", 1, "N1", "张三", "138", "北京")));
        List<UserCardBean.Packet> packets = backend.expect("onCards", () -> wallet.loadPackets(1, "u1", 0, 10, 0));
        assertEquals(1, packets.size());
        assertEquals(1, packets.get(0).getState());

        // A withdrawal of "20" with "19.8" succeeds, "1000" fails with 402, and the call that
        // passes "000000" instead of "123456" fails with 403.
        backend.expect("onWithdrawal", () -> wallet.submitWithdrawal("u1", "20", "acct", "张三", "123456", "19.8"));
        assertEquals(402, (int) backend.expect("onError", () -> wallet.submitWithdrawal("u1", "1000", "acct", "张三", "123456", "990")));
        assertEquals(403, (int) backend.expect("onError", () -> wallet.submitWithdrawal("u1", "1", "acct", "张三", "000000", "1")));
        // After that withdrawal the scholarship reads 68.5, and the wallet record at index 1 shows
        // -20.
        assertEquals(68.5, backend.<GoldShipBean>expect("onScholarship", () -> wallet.loadScholarship("u1")).getScholarship(), 0);
        assertEquals(-20, backend.<WalletRecordBean>expect("onWalletRecords", () -> wallet.loadWalletRecords("u1", 1, 10)).getRecords().get(1).getAmount(), 0);
    }

    @Test
    public void shareHeroSharesThenClaimsTheRewardOnce() {
        ShareHeroPresenterImpl shareHero = new ShareHeroPresenterImpl(backend.callback(ShareHeroApi.ShareHeroCallback.class));
        // After a share on wechat, the info shows 30L of oil and the record at index 1 has channel
        // wechat.
        backend.expect("onSubmitResult", () -> shareHero.submitShare("u1", "wechat"));
        assertEquals(30, backend.<ShareHeroInfoBean>expect("onInfo", () -> shareHero.loadShareInfo("u1")).getOil());
        assertEquals("wechat", backend.<ShareHeroRecordBean>expect("onRecords", () -> shareHero.loadShareRecords("u1", 1, 10)).getRecords().get(1).getChannel());
        // The reward can be claimed once and gives 409 after that, leaving u1 with 120 + 30 = 150.
        backend.expect("onResult", () -> shareHero.claimReward("u1"));
        assertEquals(409, (int) backend.expect("onError", () -> shareHero.claimReward("u1")));
        assertEquals(150, myOil("u1"));
    }

    @Test
    public void callStatusIsStoredAndFinished() {
        // The BaseView proxy receives the ResponseCallback's other calls, including onFinish,
        // while onSuccess is recorded by hand below.
        BaseContract.BaseView view = backend.callback(BaseContract.BaseView.class);
        CallStatusServiceImpl service = new CallStatusServiceImpl();
        // The flag 2 that was reported comes back in the bean.
        assertEquals(2, backend.<CallStatusBean>expect("onSuccess", () -> service.reportCallStatus("u1", "tea1", 2, "r1",
                new ResponseCallback<CallStatusBean>(view) {
                    @Override
                    public void onSuccess(CallStatusBean bean) {
                        backend.calls.put("onSuccess", new Object[]{bean});
                    }
                })).getFlag());
        ResponseCallback<BaseResp> finished = new ResponseCallback<BaseResp>(view) {
            @Override
            public void onSuccess(BaseResp bean) {
                backend.calls.put("onSuccess", new Object[]{bean});
            }
        };
        // Finishing r2, which was never reported, fails with 404, while r1 succeeds.
        assertEquals(404, (int) backend.expect("onError", () -> service.finishCall("tea1", "u1", "r2", finished)));
        backend.expect("onSuccess", () -> service.finishCall("tea1", "u1", "r1", finished));
    }

    @Test
    public void aForgedMtokenIsRefused() {
        OilPayApi.OilPayCallback callback = backend.callback(OilPayApi.OilPayCallback.class);
        // A request carrying the mtoken "forged" and timestamp 1 is rejected with 401.
        assertEquals(401, (int) backend.expect("onError", () -> new OilPayServiceImpl().requestFreeOil("u1", "forged", 1L,
                new ResponseCallback<BaseResp>(callback) {
                    @Override
                    public void onSuccess(BaseResp bean) {
                    }
                })));
    }
}
