/*
 * Shows and changes whether the store is taking orders. It loads the store's offline status from
 * the server, saves the returned store settings, and marks the today, tomorrow or custom closing
 * window on its buttons. Clicking an unmarked choice sends a closing window through
 * UpdateClosingDates, while clicking a marked one, or the online-again button, sends zero start
 * and end times to clear it. Both server paths share the one call field, so starting either
 * cancels the other's pending request, and both pass their reply to SetOnlineOffline. View tags
 * hold the selection state, and onStopTakingOrderUI compares them with the current time to reload
 * the status or clear the closing.
 */
package com.welnelor.neighbours.stopTakingOrders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.SwipeByApplication;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.dateTimePicker.SwitchDateTimeDialogFragment;
import com.welnelor.neighbours.printer.util.PrinterUtility;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiResponse.StopTakingResponse;
import com.welnelor.neighbours.utility.DateTimeUtils;
import com.welnelor.neighbours.utility.Utils;
import com.google.gson.Gson;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The views are bound by ButterKnife in onCreateView, so every method here that touches them needs
 * the view to have been created first.
 */
public class StopTakingOrdersFragment extends Fragment {
    /**
     * The single request in flight for either server path; each new request cancels it, and the
     * onFailure handlers skip the error message for cancelled calls.
     */
    Call call;
    /**
     * Set in onAttach only when the host is HomeActivity; the response handlers call it directly,
     * so they rely on that host.
     */
    HomeActivity mActivity;

    /**
     * Covers the screen while a request runs; the requests show it, and each reply handler and
     * NoInternetError hide it.
     */
    @BindView(R.id.llProgressView)
    LinearLayoutCompat llProgressView;
    /**
     * Shown while the store takes orders; SetOnlineOffline and UpdateClosingDates always switch it
     * opposite to llEnableStopTrackingScreen.
     */
    @BindView(R.id.llDisableStopTrackingScreen)
    LinearLayoutCompat llDisableStopTrackingScreen;
    /**
     * Shown while orders are stopped; its visibility tells UpdateClosingDates and
     * CompareDateTimeSlot which state the screen is in.
     */
    @BindView(R.id.llEnableStopTrackingScreen)
    LinearLayoutCompat llEnableStopTrackingScreen;

    /**
     * Tag is null while no closing for today is marked; otherwise it holds the closing start as a
     * Date, set by SetOnLineOfflineDateTime.
     */
    @BindView(R.id.BtnTabTodayStopOrder)
    AppCompatButton BtnTabTodayStopOrder;
    /**
     * Same tag rule as the today button, for a closing that falls on tomorrow.
     */
    @BindView(R.id.BtnTabTomorrowStopOrder)
    AppCompatButton BtnTabTomorrowStopOrder;

    /**
     * Its tag holds the closing start as text when the server's window is neither today nor
     * tomorrow; while set, clicks on either date field clear the closing instead of opening the
     * picker.
     */
    @BindView(R.id.llCustomDatesView)
    LinearLayoutCompat llCustomDatesView;
    @BindView(R.id.CustomTextTitleDates)
    AppCompatTextView CustomTextTitleDates;

    @BindView(R.id.llStartDateTime)
    LinearLayoutCompat llStartDateTime;
    /**
     * Text is the start shown to the user; the tag holds the same moment as a Date and is the end
     * picker's lower bound.
     */
    @BindView(R.id.BtnTabStartDateTime)
    AppCompatTextView BtnTabStartDateTime;

    @BindView(R.id.llEndDateTime)
    LinearLayoutCompat llEndDateTime;
    /**
     * Text and tag hold the chosen end; CustomDateTime sends a window only when both this tag and
     * the start tag are set.
     */
    @BindView(R.id.BtnTabEndDateTime)
    AppCompatTextView BtnTabEndDateTime;

    /**
     * Clicking it always clears the closing by sending zero dates.
     */
    @BindView(R.id.BtnTabOnlineAgain)
    AppCompatButton BtnTabOnlineAgain;

    /**
     * Count of consecutive 404, 408, 500 or 504 replies to the status request.
     */
    int retryCount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof HomeActivity)
            mActivity = (HomeActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stop_taking_order, container, false);
        // Binding must come before InitializationView, because the refresh resets the bound
        // buttons at once.
        ButterKnife.bind(this, view);
        // Starts the first status request with the progress view shown.
        InitializationView();
        return view;
    }

    /**
     * Returns the host activity, or null once the fragment is detached; used for dialogs and
     * toasts.
     */
    Context getActContext() {
        return getActivity();
    }

    private void InitializationView() {
        OnRefreshView(true);
    }

    /**
     * Resetting first removes any old marks, so only the reply of the new request can mark a
     * choice again; isVisible only decides whether the progress view is shown.
     */
    public void OnRefreshView(boolean isVisible) {
        ResetStopTakingVIew();
        GetStoreOnlineOffline(isVisible);
    }

    /**
     * Puts the today, tomorrow and custom choices back to their unmarked look and clears their
     * tags, which the click handler and onStopTakingOrderUI read as "no closing chosen".
     */
    private void ResetStopTakingVIew() {
        this.BtnTabTomorrowStopOrder.setBackgroundResource(R.drawable.logout_button_effect);
        this.BtnTabTomorrowStopOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch_transparent, 0, R.drawable.ic_stopwatch_white, 0);
        this.BtnTabTomorrowStopOrder.setTag(null);

        this.BtnTabTodayStopOrder.setBackgroundResource(R.drawable.logout_button_effect);
        this.BtnTabTodayStopOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch_transparent, 0, R.drawable.ic_stopwatch_white, 0);
        this.BtnTabTodayStopOrder.setTag(null);


        this.CustomTextTitleDates.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch_transparent, 0, R.drawable.ic_stopwatch_white, 0);
        this.llCustomDatesView.setBackgroundResource(R.drawable.btn_logout_border_selected);
        this.llCustomDatesView.setTag(null);

        this.BtnTabStartDateTime.setText("");
        this.BtnTabStartDateTime.setTag(null);
        this.BtnTabEndDateTime.setTag(null);
        this.BtnTabEndDateTime.setText("");
    }

    /**
     * Requests the store's offline status and applies the reply: saves store settings, sets the
     * shared time zone, updates the view and starts the logo download.
     */
    void GetStoreOnlineOffline(boolean isVisible) {
        // Without a connection no request is made and only the internet error is shown.
        if (AppComman.getInstance(getActContext()).isConnectingToInternet(getActivity())) {
            if (isVisible)
                llProgressView.setVisibility(View.VISIBLE);

            // Cancelling the earlier request stops its late reply from changing the view; the
            // cancelled call reaches onFailure, which then stays silent.
            if (call != null)
                call.cancel();

            // The service is created only when absent, carrying the bearer token stored at that
            // moment, and is kept on HomeActivity's companion for later requests.
            if (HomeActivity.Companion.getSwipeByService() == null) {
                HomeActivity.Companion.setSwipeByService(ServiceGenerator.createService(getActivity(), SwipeByService.class,
                        "Bearer " + AppComman.getInstance(getActContext()).getToken()));
            }
            call = HomeActivity.Companion.getSwipeByService().GetStoreOfflineStatus();
            Utils.d("GetStoreOnlineOfflineResponse" + call.request().url());
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Every step of the reply handling runs posted to the activity's UI thread
                    // because it changes views.
                    mActivity.runOnUiThread(() -> {
                        llProgressView.setVisibility(View.GONE);

                        // A 401 reply sends the user to log in again and leaves retryCount as it
                        // is.
                        if (response.code() == 401) {
                            Utils.LoginAgain(getActivity());
                        } else if (response.code() == 404
                                || response.code() == 408
                                || response.code() == 500
                                || response.code() == 504) {
                            // retryCount is shared by both refresh paths and resets on the third
                            // failure or on any reply with a body, so three 404/408/500/504
                            // replies in a row log the user out through the maintenance pop-up.
                            retryCount++;
                            if (retryCount == 3) {
                                retryCount = 0;
                                ShowMaintenancePopUp();
                            } else {
                                // Each retry calls back into this method, which cancels the
                                // current call and issues a new one.
                                GetStoreOnlineOffline(isVisible);
                            }
                        } else if (response.body() != null) {
                            retryCount = 0;
                            // The callback is raw, so the body is cast to the expected reply type.
                            StopTakingResponse stopTakingResponse = (StopTakingResponse) response.body();
                            Utils.d("Response" + new Gson().toJson(stopTakingResponse));
                            if (stopTakingResponse.isSuccess()) {
                                // A successful reply may carry no store object; the stored store
                                // settings are then kept as they are.
                                if (stopTakingResponse.getStoreSettings() != null) {
                                    // The image URL is saved as text through "" +, so a null image
                                    // becomes the text "null", which PrintDataWithImage then skips
                                    // because it lacks "http".
                                    AppComman.getInstance(getActivity()).setStoreName(stopTakingResponse.getStoreSettings().getStoreName());
                                    AppComman.getInstance(getActivity()).setStoreId("" + stopTakingResponse.getStoreSettings().getStoreId());
                                    AppComman.getInstance(getActivity()).setStoreImageUrl("" + stopTakingResponse.getStoreSettings().getStoreImage());

                                    AppComman.getInstance(getActivity()).setIsStoreLogoPrint(stopTakingResponse.getStoreSettings().isPrintLogoOnReceipt());
                                    AppComman.getInstance(getActivity()).setIsCategoryPrint(stopTakingResponse.getStoreSettings().isPrintCategoryOnReceipt());

                                    mActivity.setStoreInformation();
                                    // Either branch of this check leaves the saved self-delivery
                                    // value equal to the reply's flag.
                                    if (stopTakingResponse.getStoreSettings().isSelfDeliveryEnabled()
                                            || !stopTakingResponse.getStoreSettings().isSelfDeliveryEnabled()) {
                                        AppComman.getInstance(mActivity).setSelfDelivery(stopTakingResponse.getStoreSettings().isSelfDeliveryEnabled());
                                    } else {
                                        AppComman.getInstance(mActivity).setSelfDelivery(false);
                                    }

                                    //  for store is or not for delivery/pickup
                                    if (stopTakingResponse.getStoreSettings().isDeliveryEnabled()
                                            || !stopTakingResponse.getStoreSettings().isDeliveryEnabled()) {
                                        // As with self delivery, the saved delivery value ends up
                                        // equal to the reply's flag.
                                        AppComman.getInstance(mActivity).setDeliveryEnabled(stopTakingResponse.getStoreSettings().isDeliveryEnabled());
                                    } else {
                                        AppComman.getInstance(mActivity).setDeliveryEnabled(false);
                                    }
                                    // Called only after both delivery flags have been saved.
                                    mActivity.ChangeDeliveryStatus();
                                }

                                if (stopTakingResponse.getStoreSettings() != null) {
                                    // The store's zone name from the reply picks the shared zone
                                    // in DateTimeUtils; without store settings the device zone's
                                    // display name is used, and either way this is set before the
                                    // closing dates are converted.
                                    DateTimeUtils.DEFAULT_SYSTEM_TIME_ZONE = Utils.ChooseTargetTimeZone(stopTakingResponse.getStoreSettings().getStoreTimezoneName());
                                } else {
                                    DateTimeUtils.DEFAULT_SYSTEM_TIME_ZONE = Utils.ChooseTargetTimeZone(TimeZone.getDefault().getDisplayName());
                                }
                                Log.d("DefaultSystemTimeZone", "::" + DateTimeUtils.DEFAULT_SYSTEM_TIME_ZONE);
                                // The view state is then taken from the same reply.
                                SetOnlineOffline(stopTakingResponse);
                                // Starts the logo download only after the image URL above has been
                                // saved.
                                new PrintDataWithImage().execute();
                            }
                        } else {
                            // Any other code without a body, for example 403 or 502, shows the
                            // server error once, with no retry.
                            mActivity.onNetworkConnectionChanged(mActivity.getString(R.string.LBL_SERVER_ERROR), false);
                        }
                    });
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Utils.d("ResponseError" + t.toString());
                    // Cancelled requests also end here; skipping them keeps a replaced request
                    // from showing the internet error.
                    if (!call.isCanceled()) {
                        NoInternetError();
                    }
                }
            });
        } else {
            NoInternetError();
        }
    }

    /**
     * Logs out first, then shows a dialog that cannot be dismissed, so the only way out is the
     * button that opens the login screen.
     */
    private void ShowMaintenancePopUp() {
        mActivity.StopServicesAndLogout();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.LBL_APP_NAME));
        builder.setMessage(getString(R.string.LBL_MAINTENANCE_MESSAGE));
        builder.setIcon(R.mipmap.ic_launcher);

        builder.setPositiveButton(getString(R.string.LBL_OK), (dialog, which) -> mActivity.CallLoginScreen());
        builder.show();
    }

    /**
     * Sends a closing window as millisecond values written as text, for example start 1000 and end
     * 2000 go as "1000" and "2000"; zero for both clears the closing.
     */
    void UpdateClosingDates(long StartDate, long EndDate) {
        if (AppComman.getInstance(getActContext()).isConnectingToInternet(getActivity())) {
            llProgressView.setVisibility(View.VISIBLE);
            if (call != null)
                call.cancel();

            if (HomeActivity.Companion.getSwipeByService() == null) {
                HomeActivity.Companion.setSwipeByService(ServiceGenerator.createService(getActivity(), SwipeByService.class,
                        "Bearer " + AppComman.getInstance(getActContext()).getToken()));
            }
            call = HomeActivity.Companion.getSwipeByService().UpdateClosingDates(StartDate + "", EndDate + "");
            Utils.d("API:Token:- Bearer " + call.request().url());
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Unlike the status request, this handler changes views directly without
                    // posting to the UI thread and never retries.
                    llProgressView.setVisibility(View.GONE);
                    if (response != null && response.code() == 401) {
                        Utils.LoginAgain(getActivity());

                    } else if (response.body() != null) {
                        StopTakingResponse stopTakingResponse = (StopTakingResponse) response.body();
                        Utils.d("API Response:" + new Gson().toJson(stopTakingResponse));
                        // With the stopped screen showing, a success is taken as the closing being
                        // cleared, and the taking-orders screen is shown without reading the
                        // reply's settings; otherwise the reply is applied like a status reply.
                        if (stopTakingResponse.isSuccess()) {
                            if (llEnableStopTrackingScreen != null && llEnableStopTrackingScreen.getVisibility() == View.VISIBLE) {
                                ResetStopTakingVIew();
                                mActivity.StopTakingOrders(false);
                                llDisableStopTrackingScreen.setVisibility(View.VISIBLE);
                                llEnableStopTrackingScreen.setVisibility(View.GONE);
                            } else {
                                SetOnlineOffline(stopTakingResponse);
                            }
                        } else {
                            // A reply that is not successful is shown as an invalid date choice.
                            AppComman.getInstance(getActContext()).showDialog(getActContext(), getString(R.string.LBL_PLEASE_SELECT_VALID_DATE));
                        }
                    } else {
                        mActivity.onNetworkConnectionChanged(getString(R.string.LBL_SERVER_ERROR), false);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    Utils.d("Api HitError" + t.toString());
                    if (!call.isCanceled()) {
                        NoInternetError();
                    }
                }
            });
        } else {
            NoInternetError();
        }
    }

    /**
     * Hides the progress view and shows the internet connection error.
     */
    private void NoInternetError() {
        // The progress view is hidden even when detached; the message needs an attached activity.
        this.llProgressView.setVisibility(View.GONE);
        if (getActivity() != null)
            mActivity.onNetworkConnectionChanged(mActivity.getString(R.string.LBL_INTERNET_CONNECTION_ERROR), false);
    }

    /**
     * butter knife click method
     *
     * @param view view
     */
    @OnClick({R.id.BtnTabOnlineAgain,
            R.id.BtnTabTodayStopOrder,
            R.id.BtnTabTomorrowStopOrder,
            R.id.BtnTabStartDateTime,
            R.id.BtnTabEndDateTime,
            R.id.llCustomDatesView})
    void OnBtnClickListener(View view) {
        // A null tag means that choice is not marked, so a click sets that closing; a non-null tag
        // means it is marked, so a click clears the closing with zero dates.
        switch (view.getId()) {
            case R.id.llCustomDatesView:
                // The custom area itself only clears a marked closing; a new custom window is
                // chosen through the two date fields.
                if (this.llCustomDatesView.getTag() != null) {
                    UpdateClosingDates(0, 0);
                }
                break;
            case R.id.BtnTabOnlineAgain:
                UpdateClosingDates(0, 0);
                break;
            case R.id.BtnTabTodayStopOrder:
                if (BtnTabTodayStopOrder.getTag() == null) {
                    TodayStopTakingOrder();
                } else {
                    UpdateClosingDates(0, 0);
                }
                break;
            case R.id.BtnTabTomorrowStopOrder:
                if (BtnTabTomorrowStopOrder.getTag() == null) {
                    TomorrowStopTakingOrder();
                } else {
                    UpdateClosingDates(0, 0);
                }
                break;
            case R.id.BtnTabStartDateTime:
                // Choosing a new start first empties the end, so the end is always picked after
                // the start.
                if (this.llCustomDatesView.getTag() == null) {
                    this.BtnTabEndDateTime.setTag(null);
                    this.BtnTabEndDateTime.setText("");
                    CustomDateTimePicker(null);
                } else {
                    UpdateClosingDates(0, 0);
                }
                break;
            case R.id.BtnTabEndDateTime:
                if (this.llCustomDatesView.getTag() == null) {
                    // Without a start, the end field opens the picker in start mode, so the chosen
                    // date becomes the start.
                    if (this.BtnTabStartDateTime.getTag() == null) {
                        CustomDateTimePicker(null);
                    } else {
                        CustomDateTimePicker((Date) this.BtnTabStartDateTime.getTag());
                    }
                } else {
                    UpdateClosingDates(0, 0);
                }
                break;
        }

    }

    /**
     * Today stop taking order start date and end date.
     */
    private void TodayStopTakingOrder() {
        // The day's bounds come as local text, are parsed into Dates and then sent as
        // milliseconds.
        String StartDateTime = DateTimeUtils.getInstance().TodayStartDateLocalTime();
        String EndDateTime = DateTimeUtils.getInstance().TodayEndDateLocalTime();
        Utils.d("TodayStopOrder:StartDateTime:" + StartDateTime + "::EndDateTime:" + EndDateTime);

        Date StartDate = DateTimeUtils.getInstance().ParseDateLocalToText(StartDateTime);
        Date EndDate = DateTimeUtils.getInstance().ParseDateLocalToText(EndDateTime);
        Utils.d("TodayStopOrder:StartDateTime:" + StartDate + "::EndDateTime:" + EndDate);

        UpdateClosingDates(StartDate.getTime(), EndDate.getTime());
    }

    /**
     * Tomorrow stop taking order start date and end date.
     */
    private void TomorrowStopTakingOrder() {
        // Same steps as the today choice, using tomorrow's bounds.
        String StartDateTime = DateTimeUtils.getInstance().TomorrowStartDateLocalTime();
        String EndDateTime = DateTimeUtils.getInstance().TomorrowEndDateLocalTime();
        Utils.d("TomorrowStopTakingOrder:StartDateTime:" + StartDateTime + "::EndDateTime:" + EndDateTime);

        Date StartDate = DateTimeUtils.getInstance().ParseDateLocalToText(StartDateTime);
        Date EndDate = DateTimeUtils.getInstance().ParseDateLocalToText(EndDateTime);
        Utils.d("TomorrowStopTakingOrder:StartDateTime:" + StartDate + "::EndDateTime:" + EndDate);

        UpdateClosingDates(StartDate.getTime(), EndDate.getTime());
    }

    /**
     * Sends the selected custom start and end date and time as closing dates.
     */
    private void CustomDateTime() {
        // The window is sent only when both tags are set, and the dates are parsed again from the
        // shown text rather than taken from the tags.
        if (this.BtnTabStartDateTime.getTag() != null && this.BtnTabEndDateTime.getTag() != null) {
            Utils.d("CustomDateTime:StartDateTime:" + this.BtnTabStartDateTime.getText().toString() + "::EndDateTime:" + this.BtnTabEndDateTime.getText().toString());

            Date StartDate = DateTimeUtils.getInstance().ParseDateLocalToTextCustom(this.BtnTabStartDateTime.getText().toString());
            Date EndDate = DateTimeUtils.getInstance().ParseDateLocalToTextCustom(this.BtnTabEndDateTime.getText().toString());
            Utils.d("CustomDateTime:StartDateTime:" + StartDate + "::EndDateTime:" + EndDate);

            UpdateClosingDates(StartDate.getTime(), EndDate.getTime());
        }
    }

    /**
     * Set online and offline view according to the value.
     *
     * @param stopTakingResponse stopTakingResponse
     */
    void SetOnlineOffline(StopTakingResponse stopTakingResponse) {
        // A reply that is not successful changes no view and only shows the server's exception
        // message.
        if (stopTakingResponse.isSuccess()) {
            // The value is saved when present; otherwise an empty string replaces any earlier
            // value.
            if (stopTakingResponse.getStoreSettings() != null
                    && Utils.isNotNull(stopTakingResponse.getStoreSettings().getToastRestaurantGuid())) {
                AppComman.getInstance(mActivity).setToastRestaurantGuid(stopTakingResponse.getStoreSettings().getToastRestaurantGuid());
            } else {
                AppComman.getInstance(mActivity).setToastRestaurantGuid("");
            }

            // Without a store object no closing is known, so the store is shown as taking orders.
            if (stopTakingResponse.getStoreSettings() != null && stopTakingResponse.getStoreSettings().isSuccess()) {
                // A true isSuccess on the store object is read as orders being stopped, which
                // switches to the stopped screen.
                ResetStopTakingVIew();
                // The activity call is skipped when detached, but the view switch below still
                // runs.
                if (getActivity() != null) {
                    mActivity.StopTakingOrders(true);
                }
                llDisableStopTrackingScreen.setVisibility(View.GONE);
                llEnableStopTrackingScreen.setVisibility(View.VISIBLE);
            } else {
                if (getActivity() != null) {
                    mActivity.StopTakingOrders(false);
                }
                ResetStopTakingVIew();
                llDisableStopTrackingScreen.setVisibility(View.VISIBLE);
                llEnableStopTrackingScreen.setVisibility(View.GONE);
            }
            // Choices are marked only when the reply carries store settings.
            if (stopTakingResponse.getStoreSettings() != null)
                SetOnLineOfflineDateTime(stopTakingResponse);
        } else {
            AppComman.getInstance(getActivity()).showDialog(getActContext(), stopTakingResponse.getExceptionMessage());
        }
    }

    /**
     * Set online and offline date and time according to the value.
     *
     * @param stopTakingResponse stopTakingResponse
     */
    private void SetOnLineOfflineDateTime(StopTakingResponse stopTakingResponse) {
        if ((stopTakingResponse.getStoreSettings().getClosingStartDate() != null
                && stopTakingResponse.getStoreSettings().getClosingEndDate() != null
                && !TextUtils.isEmpty(stopTakingResponse.getStoreSettings().getClosingStartDate())) ||
                !TextUtils.isEmpty(stopTakingResponse.getStoreSettings().getClosingEndDate())) {
            String StartDateTime = stopTakingResponse.getStoreSettings().getClosingStartDate();
            String EndDateTime = stopTakingResponse.getStoreSettings().getClosingEndDate();
            // Marking needs both ends; a window with one empty end marks no choice.
            if (!TextUtils.isEmpty(StartDateTime) && !TextUtils.isEmpty(EndDateTime)) {
                Utils.d("SetOnlineOffline:1StartDateTime:" + StartDateTime + "::EndDateTime:" + EndDateTime);
                // Server dates are turned from UTC into local text before being compared with
                // today and tomorrow.
                StartDateTime = DateTimeUtils.getInstance().ParseDateUTCToText(StartDateTime);
                EndDateTime = DateTimeUtils.getInstance().ParseDateUTCToText(EndDateTime);

                Utils.d("SetOnlineOffline:2StartDateTime:" + StartDateTime + "::EndDateTime:" + EndDateTime);

                // Today is checked first, then tomorrow, and any other window goes to the custom
                // choice, so at most one choice is marked.
                if (DateTimeUtils.getInstance().isTodayDateTime(StartDateTime, EndDateTime)) {
                    this.BtnTabTodayStopOrder.setBackgroundResource(R.drawable.btn_logout_border_unseleted);
                    this.BtnTabTodayStopOrder.setTag(DateTimeUtils.getInstance().ConvertTextToDateLocal(StartDateTime));
                    this.BtnTabTodayStopOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch_transparent, 0, R.drawable.ic_stopwatch, 0);
                } else if (DateTimeUtils.getInstance().isTomorrowDateTime(StartDateTime, EndDateTime)) {
                    this.BtnTabTomorrowStopOrder.setBackgroundResource(R.drawable.btn_logout_border_unseleted);
                    this.BtnTabTomorrowStopOrder.setTag(DateTimeUtils.getInstance().ConvertTextToDateLocal(StartDateTime));
                    this.BtnTabTomorrowStopOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch_transparent, 0, R.drawable.ic_stopwatch, 0);

                } else {
                    this.llCustomDatesView.setBackgroundResource(R.drawable.btn_logout_border_unseleted);
                    // This tag holds the start as text, not a Date; onStopTakingOrderUI reads the
                    // Date tags of the two fields instead.
                    this.llCustomDatesView.setTag(StartDateTime);
                    this.CustomTextTitleDates.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stopwatch_transparent, 0, R.drawable.ic_stopwatch, 0);
                    this.BtnTabStartDateTime.setText(StartDateTime);
                    // Each field's tag is parsed back from the text just set, so text and tag hold
                    // the same moment.
                    this.BtnTabStartDateTime.setTag(DateTimeUtils.getInstance().ConvertTextToDateLocal(this.BtnTabStartDateTime.getText().toString()));

                    this.BtnTabEndDateTime.setText(EndDateTime);
                    this.BtnTabEndDateTime.setTag(DateTimeUtils.getInstance().ConvertTextToDateLocal(this.BtnTabEndDateTime.getText().toString()));
                }
            }
        }
    }

    /**
     * Custom date and time picker option like start date and time and end date and time.
     *
     * @param StartDate start date.
     */
    void CustomDateTimePicker(Date StartDate) {
        // Opens the date-time picker in one of two modes: a null StartDate picks the start, while
        // a given StartDate picks the end after it.
        String FirstTitle = "Start Date:" + DateTimeUtils.getInstance().ConvertDateToTextLocal(new DateTimeUtils().GetCalenderInstance().getTime());

        final SwitchDateTimeDialogFragment dateTimeFragment = SwitchDateTimeDialogFragment.newInstance(
                StartDate != null ? FirstTitle + ", End Date:" : FirstTitle, "OK", "Cancel");

        // In start mode the earliest choice and the default are now plus two minutes; in end mode
        // the earliest is the start and the default is the start plus five minutes, for example
        // start 10:00 gives earliest 10:00 and default 10:05.
        final Calendar myCalendar = new DateTimeUtils().GetCalenderInstance();

        if (StartDate != null) {
            myCalendar.setTime(StartDate);
        }
        dateTimeFragment.startAtCalendarView();
        dateTimeFragment.set24HoursMode(false);
        if (StartDate == null) {
            myCalendar.add(Calendar.MINUTE, 2);
            dateTimeFragment.setMinimumDateTime(myCalendar.getTime());
        } else {
            myCalendar.setTime(StartDate);
            myCalendar.add(Calendar.MINUTE, 5);
            dateTimeFragment.setMinimumDateTime(StartDate);
        }

        try {
            dateTimeFragment.setDefaultDateTime(myCalendar.getTime());
            dateTimeFragment.setSimpleDateMonthAndDayFormat(new SimpleDateFormat("dd MMMM", Locale.ENGLISH));
        } catch (SwitchDateTimeDialogFragment.SimpleDateMonthAndDayFormatException e) {
            Log.e("ContentValues", e.getMessage());
        }
        // The latest choice is six months after the default time.
        myCalendar.add(Calendar.MONTH, 6);
        dateTimeFragment.setMaximumDateTime(myCalendar.getTime());

        dateTimeFragment.setOnButtonClickListener(new SwitchDateTimeDialogFragment.OnButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Date date) {
                // Date is get on positive button click
                if (StartDate == null) {
                    Date date2 = new DateTimeUtils().GetCalenderInstance().getTime();
                    if (DateTimeUtils.getInstance().CompareDateWithDate(date2, date) == true) {
                        BtnTabStartDateTime.setTag(date);
                        BtnTabStartDateTime.setText(DateTimeUtils.getInstance().ConvertDateToTextLocal(date));
                        Toast.makeText(getActContext(), "Please select end date time.", Toast.LENGTH_SHORT).show();
                    } else {
                        AppComman.getInstance(getActContext()).showDialog(getActContext(), getString(R.string.LBL_PLEASE_SELECT_VALID_DATE));
                    }
                } else {
                    // In end mode an accepted end is sent right away through CustomDateTime
                    // together with the start.
                    if (DateTimeUtils.getInstance().CompareDateWithDate(StartDate, date) == true) {
                        BtnTabEndDateTime.setTag(date);
                        BtnTabEndDateTime.setText(DateTimeUtils.getInstance().ConvertDateToTextLocal(date));
                        CustomDateTime();
                    } else {
                        AppComman.getInstance(getActContext()).showDialog(getActContext(), getString(R.string.LBL_PLEASE_SELECT_VALID_DATE));
                    }
                }
            }

            @Override
            public void onNegativeButtonClick(Date date) {
                // Date is get on negative button click
                if (StartDate == null) {
                    BtnTabStartDateTime.setTag(null);
                    BtnTabStartDateTime.setText(null);
                    BtnTabEndDateTime.setTag(null);
                    BtnTabEndDateTime.setText("");
                }
            }
        });

        // Uses the child fragment manager, so the picker belongs to this fragment.
        dateTimeFragment.show(getChildFragmentManager(), "dialog_time");

    }

    /**
     * Check for stop taking order service call or not
     */
    public void onStopTakingOrderUI() {
        // The today tag is checked first, then the tomorrow tag, then the custom start and end
        // tags, and the first set one decides; exceptions, such as a failed cast, are only logged.
        Utils.d("onStopTakingOrderUI");
        try {
            if (BtnTabTodayStopOrder != null && BtnTabTodayStopOrder.getTag() != null) {
                CompareDateTimeSlot(((Date) BtnTabTodayStopOrder.getTag()), DateTimeUtils.getInstance().TodayEndDateTimeLocal());
            } else if (BtnTabTodayStopOrder != null && BtnTabTomorrowStopOrder.getTag() != null) {
                CompareDateTimeSlot(((Date) BtnTabTomorrowStopOrder.getTag()), DateTimeUtils.getInstance().TodayEndDateTimeLocal());
            } else if (BtnTabTodayStopOrder != null && BtnTabStartDateTime.getTag() != null && BtnTabEndDateTime.getTag() != null) {
                CompareDateTimeSlot(((Date) BtnTabStartDateTime.getTag()), ((Date) BtnTabEndDateTime.getTag()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.d("onStopTakingOrderUI:::: " + e.getMessage());
        }
    }

    /**
     * Compare stop taking order time slot.
     *
     * @param StartDateTime StartDateTime
     * @param EndDateTime   EndDateTime
     */
    private void CompareDateTimeSlot(Date StartDateTime, Date EndDateTime) {
        // When the taking-orders screen shows and this check is true, the status is reloaded
        // without the progress view; when the stopped screen shows and the check is false, the
        // closing is cleared.
        boolean isInClosingWindow = DateTimeUtils.getInstance().CompareDateWithCurrentDate(StartDateTime, EndDateTime);
        if (llDisableStopTrackingScreen != null && llDisableStopTrackingScreen.getVisibility() == View.VISIBLE && isInClosingWindow) {
            GetStoreOnlineOffline(false);
            Utils.d("onStopTakingOrderUI::: Offline status api called");
        } else if (llEnableStopTrackingScreen != null && llEnableStopTrackingScreen.getVisibility() == View.VISIBLE && !isInClosingWindow) {
            UpdateClosingDates(0, 0);
            Utils.d("onStopTakingOrderUI::: update closing dates api called");
        }
    }

    /**
     * Downloads the store logo off the main thread and saves it as printer bytes in
     * SwipeByApplication.logoBytes.
     */
    private class PrintDataWithImage extends AsyncTask<String, String, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bitmap = null;
            try {
                String storeImageUrl = AppComman.getInstance(getActivity()).getStoreImageUrl();
                // Only URLs containing "http" are fetched; other values and any error leave the
                // bitmap null, so the earlier logo bytes stay unchanged.
                if (storeImageUrl.contains("http")) {
                    URL url = new URL(storeImageUrl);
                    bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                // A logo taller than 250 pixels is passed to getResizedBitmap with 250 first, for
                // example one 600 pixels high; a logo of 250 or less is converted as it is.
                if (bitmap.getHeight() > 250) {
                    Bitmap resize = PrinterUtility.getResizedBitmap(bitmap, 250);
                    SwipeByApplication.logoBytes = PrinterUtility.decodeBitmap(resize);
                } else {
                    SwipeByApplication.logoBytes = PrinterUtility.decodeBitmap(bitmap);
                }
                // Logs the array reference, not its contents, as Java arrays print their type and
                // hash.
                Log.i("bytes_loaded===>", SwipeByApplication.logoBytes != null ? SwipeByApplication.logoBytes.toString() : "");
            }
        }
    }

}
