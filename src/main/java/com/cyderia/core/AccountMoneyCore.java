/*
 * Wraps the app's remote calls for the wallet, merchant onboarding, bank cards, withdrawals,
 * member payments and invoices in one asynchronous pattern that reports through an ActionListener.
 * Every method first wraps the caller's listener with ViewListenerProxy.proxy, then obtains an
 * ApiService, from ApiServiceFactory.create2 or, for some calls, from
 * LongTimeoutApiFactory.createWithBaseUrl with a fixed base URL and the token from
 * LoginModel.getPxToken(), and invokes exactly one endpoint. The request runs on the RxJava io
 * scheduler and its result is observed on the Android main thread. There, a ResponseCallback
 * forwards onSuccess to the proxy's onSuccess and onFailure(code, message) to its onError. The
 * class has no fields, so its methods share no state and need no call order.
 */
package com.cyderia.core;

import com.cyderia.core.listener.ActionListener;
import com.cyderia.core.listener.ViewListenerProxy;
import com.cyderia.data.module.AreaInfo;
import com.cyderia.data.module.BankCardInfoBean;
import com.cyderia.data.module.BankCardTypeBean;
import com.cyderia.data.module.BankInfo;
import com.cyderia.data.module.ChildBankInfo;
import com.cyderia.data.module.LoginModel;
import com.cyderia.data.module.MerChantInfo;
import com.cyderia.data.module.OilStationInfo;
import com.cyderia.data.module.OpenBankInfo;
import com.cyderia.data.module.OpenUserInfo;
import com.cyderia.data.module.PayResponseInfo;
import com.cyderia.data.module.PayStatusInfo;
import com.cyderia.data.module.PersonalWalletInfo;
import com.cyderia.data.module.PreAppPayInfo;
import com.cyderia.data.module.RenwalRecorderInfo;
import com.cyderia.data.module.SmsCodeInfo;
import com.cyderia.data.module.TxPreInfoModel;
import com.cyderia.data.module.TxRecorderInfo;
import com.cyderia.data.module.UnitPriceInfo;
import com.cyderia.data.module.UploadResultInfo;
import com.cyderia.data.module.UserCertInfo;
import com.cyderia.data.module.UserInfoModel;
import com.cyderia.data.module.VoteInfo;
import com.cyderia.data.module.reqeuest.AddBankRequestBean;
import com.cyderia.data.module.reqeuest.OilStationRequestBean;
import com.cyderia.data.module.reqeuest.OpenVoteRequestBean;
import com.cyderia.data.module.reqeuest.PayRequestBean;
import com.cyderia.data.module.reqeuest.PayStatusReqeustBean;
import com.cyderia.data.module.reqeuest.PaymentRecorderRequestBean;
import com.cyderia.data.module.reqeuest.SaveEnterPriseBankCardRequest;
import com.cyderia.data.module.reqeuest.SaveEnterPriseUserInfoRequest;
import com.cyderia.data.module.reqeuest.SearchVoteMsgRequestBean;
import com.cyderia.data.module.reqeuest.SelectLastInvoicRequestBean;
import com.cyderia.data.module.reqeuest.SetDeFaultBankRequestBean;
import com.cyderia.data.module.reqeuest.UploadImageRequestBean;
import com.cyderia.data.net.ApiService;
import com.cyderia.data.net.ApiServiceFactory;
import com.cyderia.data.net.LongTimeoutApiFactory;
import com.cyderia.data.net.ResponseCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

/**
 * 个人中心相关的操作。
 */
public class AccountMoneyCore {
	/*************************************个人钱包**********************************
	 * 我的钱包
	 */
	public void personalWalletInfo(final ActionListener<PersonalWalletInfo> listener) {
		// The listener is wrapped before the request starts, so both callbacks below reach the
		// caller only through this proxy and never through the raw listener.
		final ActionListener<PersonalWalletInfo> proxy = ViewListenerProxy.proxy(listener);
		// create2 is called on every request because this class caches nothing. The fetch runs on
		// Schedulers.io(), and delivery is switched to the Android main thread, so the listener's
		// callbacks run where views can be updated. The subscription returned by subscribe is not
		// kept here.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchPersonalWallet().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<PersonalWalletInfo>() {
			// The wallet object from ResponseCallback is handed on unchanged. This class does no
			// null check or transformation of the body.
			@Override
			public void onSuccess(PersonalWalletInfo personalWalletInfo) {
				proxy.onSuccess(personalWalletInfo);
			}

			// The integer code and message from ResponseCallback go to onError as they are. No
			// retry or error mapping happens in this class, and every other method uses this same
			// pass-through.
			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 查询所有的签约状态
	 */
	public void merchSignQuery(final ActionListener<List> listener){
		// The result type is a raw List, so element types are not checked at compile time and the
		// caller must cast items itself.
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// The call takes no arguments, and the same io-to-main-thread scheduling as the wallet
		// call applies.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").merchSignQuery()
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 查询是否进件已审核通过 电子账户信息
	 * 进件信息
	 */
	public  void merchPreapply(final ActionListener<List<PreAppPayInfo>> listener){
		// The same proxy wrapping is used here, typed to a list of PreAppPayInfo.
		final ActionListener<List<PreAppPayInfo>> proxy = ViewListenerProxy.proxy(listener);
		// The merchPreapply result arrives as List<PreAppPayInfo>, and the whole list is passed to
		// the listener without filtering.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").merchPreapply()
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<PreAppPayInfo>>() {
			@Override
			public void onSuccess(List<PreAppPayInfo> list) {
				proxy.onSuccess(list);
			}
			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}
	/**
	 * Fetches the user's certification record through fetchUserCert and hands the single
	 * UserCertInfo to the listener on the main thread, using the same wrap-subscribe-forward steps
	 * as the other methods.
	 */
	public void getUserCert2(final ActionListener<UserCertInfo> listener) {
		final ActionListener<UserCertInfo> proxy = ViewListenerProxy.proxy(listener);
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchUserCert().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<UserCertInfo>() {
			@Override
			public void onSuccess(UserCertInfo userCertInfo) {
				proxy.onSuccess(userCertInfo);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 上传身份证正面
	 */
	public void uploadIdCardFront(File path, final ActionListener<UploadResultInfo> listener) {
		final ActionListener<UploadResultInfo> proxy = ViewListenerProxy.proxy(listener);
		// The whole File becomes the request body with a multipart/form-data media type. OkHttp
		// reads the file when the body is written, which happens later on the io thread, so the
		// file must still exist then. A null path fails on the calling thread before any request
		// is made.
		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), path);
		// The part is sent under the form field "file" with the file's own name as filename. For
		// example, a File at /sdcard/a/front.jpg is sent with filename front.jpg.
		MultipartBody.Part part = MultipartBody.Part.createFormData("file", path.getName(), requestBody);

		// The front image goes to ApiService.identityCardFront, which is a different method from
		// the bean-based uploadIdCardFront used by uploadIdCardFront1.
		ApiServiceFactory.create2(ApiService.class, "UTF-8")
				.identityCardFront(part)
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ResponseCallback<UploadResultInfo>() {
					@Override
					public void onSuccess(UploadResultInfo uploadResultInfo) {
						proxy.onSuccess(uploadResultInfo);
					}

					@Override
					public void onFailure(int i, String s) {
						proxy.onError(i, s);
					}
				});
	}

	/**
	 * Same multipart upload as uploadIdCardFront, including the "file" field and the file's own
	 * name, but the part is sent to the uploadIdCardBack endpoint method.
	 */
	public void uploadIdCardBack(File path, final ActionListener<UploadResultInfo> listener) {
		final ActionListener<UploadResultInfo> proxy = ViewListenerProxy.proxy(listener);
		RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), path);
		MultipartBody.Part part = MultipartBody.Part.createFormData("file", path.getName(), requestBody);

		ApiServiceFactory.create2(ApiService.class, "UTF-8")
				.uploadIdCardBack(part)
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ResponseCallback<UploadResultInfo>() {
					@Override
					public void onSuccess(UploadResultInfo uploadResultInfo) {
						proxy.onSuccess(uploadResultInfo);
					}

					@Override
					public void onFailure(int i, String s) {
						proxy.onError(i, s);
					}
				});
	}

	/**
	 * Sends an UploadImageRequestBean instead of a File by calling the uploadIdCardBack overload
	 * of ApiService that takes the bean. Nothing is read from disk in this method, and the result
	 * type matches the File-based upload.
	 */
	public void uploadIdCardBack1(UploadImageRequestBean path, final ActionListener<UploadResultInfo> listener) {
		final ActionListener<UploadResultInfo> proxy = ViewListenerProxy.proxy(listener);

		ApiServiceFactory.create2(ApiService.class, "UTF-8")
				.uploadIdCardBack(path)
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ResponseCallback<UploadResultInfo>() {
					@Override
					public void onSuccess(UploadResultInfo uploadResultInfo) {
						proxy.onSuccess(uploadResultInfo);
					}

					@Override
					public void onFailure(int i, String s) {
						proxy.onError(i, s);
					}
				});
	}
	/**
	 * Bean-based counterpart of uploadIdCardFront. Where that method calls identityCardFront with
	 * a multipart part, this one calls ApiService.uploadIdCardFront with the
	 * UploadImageRequestBean as given.
	 */
	public void uploadIdCardFront1(UploadImageRequestBean path, final ActionListener<UploadResultInfo> listener) {
		final ActionListener<UploadResultInfo> proxy = ViewListenerProxy.proxy(listener);

		ApiServiceFactory.create2(ApiService.class, "UTF-8")
				.uploadIdCardFront(path)
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new ResponseCallback<UploadResultInfo>() {
					@Override
					public void onSuccess(UploadResultInfo uploadResultInfo) {
						proxy.onSuccess(uploadResultInfo);
					}

					@Override
					public void onFailure(int i, String s) {
						proxy.onError(i, s);
					}
				});
	}

	/**
	 * 获取用户个人商家信息
	 */
	public void personalMerchantInfo(final ActionListener<List<OpenUserInfo>> listener) {
		// The proxy is typed to a list because fetchPersonalMerchantInfo returns a
		// List<OpenUserInfo>. An empty list is delivered as a success like any other list.
		final ActionListener<List<OpenUserInfo> > proxy = ViewListenerProxy.proxy(listener);
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchPersonalMerchantInfo().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<OpenUserInfo>>() {
			@Override
			public void onSuccess(List<OpenUserInfo> openUserInfoList) {
				proxy.onSuccess(openUserInfoList);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 保存用户电子账户信息
	 */
	public void saveEnterpriseUserInfo(SaveEnterPriseUserInfoRequest request, final ActionListener<List> listener) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// The request object is passed straight to savePersonalMerchant with no validation. The
		// raw List result is forwarded untouched.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").savePersonalMerchant(request).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * Sends the bank card request to savePersonalBankCard. The listener receives whatever raw List
	 * the server returns, and the request is not checked or copied here.
	 */
	public void saveEnterpriseBankInfo(SaveEnterPriseBankCardRequest request, final ActionListener<List> listener) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		ApiServiceFactory.create2(ApiService.class, "UTF-8").savePersonalBankCard(request).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 获取省市区
	 */
	public void getRegion(final ActionListener<AreaInfo> listener) {
		final ActionListener<AreaInfo> proxy = ViewListenerProxy.proxy(listener);
		// Unlike most calls here, the region data arrives as one AreaInfo object rather than a
		// list.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchRegion().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<AreaInfo>() {
			@Override
			public void onSuccess(AreaInfo area) {
				proxy.onSuccess(area);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 获取开户行省市区
	 *
	 */
	public void getBankInfo(final ActionListener<List<OpenBankInfo>> listener){
		final ActionListener<List<OpenBankInfo>> proxy = ViewListenerProxy.proxy(listener);
		// The opening-bank region data comes from fetchBankInfo as List<OpenBankInfo>, which is a
		// different endpoint and type from getRegion.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchBankInfo().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<OpenBankInfo>>() {
			@Override
			public void onSuccess(List<OpenBankInfo> list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 获取银行
	 */
	public void getBankList(final ActionListener<List<BankInfo>> listener) {
		final ActionListener<List<BankInfo>> proxy = ViewListenerProxy.proxy(listener);
		// This list comes from fetchBankTypesApp and is typed BankInfo. getBankTypes further down
		// uses fetchBankTypes and BankCardTypeBean, so the two results are not interchangeable.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchBankTypesApp()
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<BankInfo>>() {
			@Override
			public void onSuccess(List<BankInfo> bankInfos) {
				proxy.onSuccess(bankInfos);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 获取网点
	 */
	public void getBankChildList(int page, int pageSize, String bankId, final ActionListener<List<ChildBankInfo>> listener) {
		final ActionListener<List<ChildBankInfo>> proxy = ViewListenerProxy.proxy(listener);
		// page, pageSize and bankId are passed straight through with no checks. For example, page
		// 1 with pageSize 20 asks for that page of branches under bankId, and values such as page
		// 0 or a negative size are left to the server.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchChildBankInfo(page, pageSize, bankId)
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<ChildBankInfo>>() {
			@Override
			public void onSuccess(List<ChildBankInfo> bankInfos) {
				proxy.onSuccess(bankInfos);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 卡信息(个人用户的认证即时开户)
	 */
	public void commentCer(final ActionListener<List> listener) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// The request takes no arguments and calls personalRegister. Its raw List result is
		// forwarded as received.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").personalRegister().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 获取用户的手机信息
	 */
	public void getUserPhone(final ActionListener<List<String>> listener) {
		final ActionListener<List<String>> proxy = ViewListenerProxy.proxy(listener);
		// The phone data arrives as List<String>, and an empty list still reaches onSuccess.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchMobilePhone().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<String>>() {
			@Override
			public void onSuccess(List<String> list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 设置用户支付密码
	 */
	public void setUserPayPassword(String userId, String oldPwd, String newPwd, String code, String consignorTelNo, final ActionListener<List> listener) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// The five strings are sent in the order userId, oldPwd, newPwd, code, consignorTelNo.
		// Because they share the String type, swapping arguments at the call site compiles but
		// sends the wrong value for a field.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").setUserPayPassword(userId, oldPwd, newPwd,code,consignorTelNo)
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}
	/**
	 * 获取短信验证码
	 */
	public void sendSms(final ActionListener<SmsCodeInfo> listener) {
		final ActionListener<SmsCodeInfo> proxy = ViewListenerProxy.proxy(listener);
		// sendDuanXin is called with no arguments, so this method takes no phone number from the
		// caller. The single SmsCodeInfo result is forwarded as-is.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").sendDuanXin()
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<SmsCodeInfo>() {
			@Override
			public void onSuccess(SmsCodeInfo list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 获取提现记录
	 */
	public void queryWithdrawalRecord(String accountId, String paypassword, final ActionListener<List<TxRecorderInfo>>  listener) {
		// The proxy is typed to a list of withdrawal records.
		final ActionListener<List<TxRecorderInfo> > proxy = ViewListenerProxy.proxy(listener);
		// Uses LongTimeoutApiFactory with a fixed base URL and the token from
		// LoginModel.getPxToken(). The token is read at call time, so a token that changes between
		// calls is used on the next request. Only paypassword is passed to queryWithdrawalRecords.
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8", "http://api.example:6622", LoginModel.getPxToken()).queryWithdrawalRecords(paypassword).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<TxRecorderInfo>>() {
			@Override
			public void onSuccess(List<TxRecorderInfo> txRecorderInfos) {
				proxy.onSuccess(txRecorderInfos);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 个人信息(个人用户认证)
	 */
	public void personalRegisterInfo(final ActionListener<List<MerChantInfo>> listener) {
		final ActionListener<List<MerChantInfo> > proxy = ViewListenerProxy.proxy(listener);
		// The MerChantInfo list from fetchMerChantInfo is forwarded as received, with the same
		// scheduling as the other calls.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchMerChantInfo().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<MerChantInfo>>() {
			@Override
			public void onSuccess(List<MerChantInfo> merChantInfos) {
				proxy.onSuccess(merChantInfos);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 提现申请
	 */
	public void withdrawApply(double amount, String txPassword, final ActionListener<List<TxPreInfoModel>> listener) {
		final ActionListener<List<TxPreInfoModel>> proxy = ViewListenerProxy.proxy(listener);
		// The amount is passed as a double, for example 100.5. Binary floating point cannot hold
		// values like 0.1 exactly, and no rounding or range check happens before the request.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchWithdrawApply(amount, txPassword).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<TxPreInfoModel>>() {
			@Override
			public void onSuccess(List<TxPreInfoModel> info) {
				proxy.onSuccess(info);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}
	/**
	 * This overload confirms a withdrawal by order number and transaction password via
	 * confirmWithdrawal and returns one TxPreInfoModel rather than a list. Java selects it over
	 * the amount version by its String first argument.
	 */
	public void withdrawApply(String orderNo, String txPassword, final ActionListener<TxPreInfoModel> listener) {
		final ActionListener<TxPreInfoModel> proxy = ViewListenerProxy.proxy(listener);
		ApiServiceFactory.create2(ApiService.class, "UTF-8").confirmWithdrawal(orderNo, txPassword).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<TxPreInfoModel>() {
			@Override
			public void onSuccess(TxPreInfoModel info) {
				proxy.onSuccess(info);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 同步商家信息
	 */
	public void personalMerchantUpdate(final ActionListener<List> listener) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// personalMerchantUpdate takes no arguments, and only its raw List result is reported
		// back.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").personalMerchantUpdate().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess( list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}
	/***********************银行卡相关********************************/
	/**
	 * 获取银行卡列表
	 */
	public void getUserCard(String userId,final ActionListener<List<BankCardInfoBean>> listener) {
		final ActionListener<List<BankCardInfoBean>> proxy = ViewListenerProxy.proxy(listener);
		// The userId is passed to fetchBankCards unchanged, with no null or empty check in this
		// method.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchBankCards(userId).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<BankCardInfoBean>>() {
			@Override
			public void onSuccess(List<BankCardInfoBean> list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 获取银行卡归属银行
	 */
	public void getBankTypes(final ActionListener<List<BankCardTypeBean>> listener) {
		final ActionListener<List<BankCardTypeBean> > proxy = ViewListenerProxy.proxy(listener);
		// The bank types come from fetchBankTypes with no input. Compare searchBankTypes, which
		// filters by a card number.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").fetchBankTypes().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<BankCardTypeBean>>() {
			@Override
			public void onSuccess(List<BankCardTypeBean> list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}
	/**
	 * Looks up bank types for the given card number string through searchBankTypes. The result has
	 * the same List<BankCardTypeBean> shape as getBankTypes, so the same list handling can serve
	 * both.
	 */
	public void searchBankTypes(String bankCard, final ActionListener<List<BankCardTypeBean>> listener) {
		final ActionListener<List<BankCardTypeBean> > proxy = ViewListenerProxy.proxy(listener);
		ApiServiceFactory.create2(ApiService.class, "UTF-8").searchBankTypes(bankCard).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<BankCardTypeBean>>() {
			@Override
			public void onSuccess(List<BankCardTypeBean> list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 设置默认银行卡
	 */
	public void setDefaultAccount(SetDeFaultBankRequestBean requestBean,  final ActionListener<List> listener ) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// The SetDeFaultBankRequestBean is sent unchanged to setDefaultBankAccount, and the raw
		// List reply goes to the listener.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").setDefaultBankAccount(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 添加银行卡
	 */
	public void inserBank(AddBankRequestBean requestBean, final ActionListener<List> listener) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// Adds a card through insertBankCard. updateBank sends the same AddBankRequestBean type,
		// and only the endpoint differs.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").insertBankCard(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 更新银行卡信息
	 */
	public void updateBank(AddBankRequestBean requestBean, final ActionListener<List> listener) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// Sends the AddBankRequestBean to updateUserCard. Whatever fields the bean holds are sent,
		// and nothing in this method decides which card is updated.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").updateUserCard(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * 删除银行卡
	 */
	public void delBankCard(String requestBean, final ActionListener<List> listener) {
		final ActionListener<List> proxy = ViewListenerProxy.proxy(listener);
		// The parameter named requestBean is a String and is passed as-is to deleteBankCard.
		ApiServiceFactory.create2(ApiService.class, "UTF-8").deleteBankCard(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List>() {
			@Override
			public void onSuccess(List list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/*******************补充**************************/
	public void queryOilStations(OilStationRequestBean requestBean, final ActionListener<List<OilStationInfo>> listener) {
		final ActionListener<List<OilStationInfo>> proxy = ViewListenerProxy.proxy(listener);
		// Like the other long-timeout calls, this one builds the service with the fixed base URL
		// and the current token from LoginModel.getPxToken(). The OilStationRequestBean is passed
		// through untouched.
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"Utf-8","http://api.example:6622", LoginModel.getPxToken()).queryOilStations(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<List<OilStationInfo>>() {
			@Override
			public void onSuccess(List<OilStationInfo> list) {
				proxy.onSuccess(list);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * Builds a PaymentRecorderRequestBean from the page, size and user id and sends it to
	 * listPaymentRecords. For example, currentPage 2 and pageSize 10 set pageCurrent 2 and
	 * pageSize 10, with no offset arithmetic done here.
	 */
	public void listPaymentRecord(int currentPage, int pageSize, String userId, final ActionListener<RenwalRecorderInfo> listener) {
		// The request bean is built before the listener is wrapped. No argument is validated, so a
		// null userId is stored on the bean unchanged.
		PaymentRecorderRequestBean requestBean = new PaymentRecorderRequestBean();
		requestBean.setPageCurrent(currentPage);
		requestBean.setPageSize(pageSize);
		requestBean.setUserId(userId);
		final ActionListener<RenwalRecorderInfo> proxy = ViewListenerProxy.proxy(listener);
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://api.example:6622", LoginModel.getPxToken()).listPaymentRecords(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<RenwalRecorderInfo>() {
			@Override
			public void onSuccess(RenwalRecorderInfo renwalRecorderInfos) {
				proxy.onSuccess(renwalRecorderInfos);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * Queries the payment status once per call through fetchPayStatus. This method has no loop,
	 * delay or retry, so any repeated polling must come from whoever calls it again.
	 */
	public void loopStatus(PayStatusReqeustBean requestBean, final ActionListener<PayStatusInfo> listener) {
		final ActionListener<PayStatusInfo> proxy = ViewListenerProxy.proxy(listener);
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://api.example:6622", LoginModel.getPxToken()).fetchPayStatus(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<PayStatusInfo>() {
			@Override
			public void onSuccess(PayStatusInfo info) {
				proxy.onSuccess(info);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * Sends the PayRequestBean to createMemberFeeOrder on the long-timeout service and passes the
	 * single PayResponseInfo to the listener.
	 */
	public void createOrder(PayRequestBean requestBean, final ActionListener<PayResponseInfo> listener) {
		final ActionListener<PayResponseInfo> proxy = ViewListenerProxy.proxy(listener);
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://api.example:6622", LoginModel.getPxToken()).createMemberFeeOrder(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<PayResponseInfo>() {
			@Override
			public void onSuccess(PayResponseInfo info) {
				proxy.onSuccess(info);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}
	/**
	 * Reads the member unit price with no request body from fetchMemberUnitPrice. The
	 * UnitPriceInfo result is delivered on the main thread.
	 */
	public void getUnitPirce( final ActionListener<UnitPriceInfo> listener) {
		final ActionListener<UnitPriceInfo> proxy = ViewListenerProxy.proxy(listener);
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://api.example:6622", LoginModel.getPxToken()).fetchMemberUnitPrice().subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<UnitPriceInfo>() {
			@Override
			public void onSuccess(UnitPriceInfo info) {
				proxy.onSuccess(info);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}


	/**
	 * Submits the OpenVoteRequestBean to applyInvoice. The server reply is typed as a plain String
	 * and forwarded unchanged.
	 */
	public void applyInvoice(OpenVoteRequestBean requestBean, final ActionListener<String> listener) {
		final ActionListener<String> proxy = ViewListenerProxy.proxy(listener);
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://api.example:6622", LoginModel.getPxToken()).applyInvoice(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<String>() {
			@Override
			public void onSuccess(String info) {
				proxy.onSuccess(info);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}


	/**
	 * The value passed as userId is stored with setPaymentOrderId before searchInvoiceHistory is
	 * called, so callers must pass whatever that field expects.
	 */
	public void selectUserInvoiceHisMsg(String userId, final ActionListener<VoteInfo> listener) {
		SearchVoteMsgRequestBean requestBean = new SearchVoteMsgRequestBean();
		requestBean.setPaymentOrderId(userId);
		final ActionListener<VoteInfo> proxy = ViewListenerProxy.proxy(listener);
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://api.example:6622", LoginModel.getPxToken()).searchInvoiceHistory(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<VoteInfo>() {
			@Override
			public void onSuccess(VoteInfo voteMsgInfo) {
				proxy.onSuccess(voteMsgInfo);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}

	/**
	 * Takes no arguments. The user id is read from UserInfoModel.getUserIdc() at call time, and
	 * the invoice channel is fixed at 1 before selectLastInvoice is called.
	 */
	public void selectLastInvoiceMsg( final ActionListener<VoteInfo> listener) {
		SelectLastInvoicRequestBean requestBean = new SelectLastInvoicRequestBean();
		requestBean.setInvoiceChannel(1);
		// Because the id is read here rather than passed in, whatever user UserInfoModel holds
		// when the method runs is the one queried.
		requestBean.setUserId(UserInfoModel.getUserIdc());
		final ActionListener<VoteInfo> proxy = ViewListenerProxy.proxy(listener);
		// Uses the same long-timeout factory, base URL and token as the other invoice and payment
		// calls. The VoteInfo result goes to the proxy like getUserCert2's result does.
		LongTimeoutApiFactory.createWithBaseUrl(ApiService.class,"UTF-8","http://api.example:6622", LoginModel.getPxToken()).selectLastInvoice(requestBean).subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback<VoteInfo>() {
			@Override
			public void onSuccess(VoteInfo voteMsgInfo) {
				proxy.onSuccess(voteMsgInfo);
			}

			@Override
			public void onFailure(int i, String s) {
				proxy.onError(i,s);
			}
		});
	}
}
