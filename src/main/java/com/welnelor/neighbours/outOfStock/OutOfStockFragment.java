/*
 * Shows a store's menu items and modifiers in two lists and lets the user switch each one active
 * or inactive through the shared remote service kept on HomeActivity.Companion. Creating the view
 * binds the views and starts two parallel loads, items for category id 0 and all modifiers, and
 * OnRefreshView repeats them. Each request kind keeps its own Call field, and a new request
 * cancels the older one, whose onFailure then stays silent. Activating an entry sends the update
 * at once, while deactivating opens ShowDeactivateDialog with the entry's details. Every reply is
 * handled the same way: a 401 or an authentication-scheme exception message leads to re-login, and
 * other failures send a message to the host activity.
 */
package com.welnelor.neighbours.outOfStock;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.activity.HomeActivity;
import com.welnelor.neighbours.outOfStock.adapters.MenuCategoriesAdapter;
import com.welnelor.neighbours.outOfStock.adapters.MenuItemModifierAdapter;
import com.welnelor.neighbours.outOfStock.adapters.MenuItemsAdapter;
import com.welnelor.neighbours.outOfStock.models.MenuCategoryModel;
import com.welnelor.neighbours.outOfStock.models.MenuItemModifiersModel;
import com.welnelor.neighbours.outOfStock.models.MenuItemsModel;
import com.welnelor.neighbours.outOfStock.models.ResponseMenuCategoryModel;
import com.welnelor.neighbours.outOfStock.models.ResponseMenuItemModifiersModel;
import com.welnelor.neighbours.outOfStock.models.ResponseMenuItemsModel;
import com.welnelor.neighbours.outOfStock.models.ResponseUpdateMenuItemsModel;
import com.welnelor.neighbours.outOfStock.models.ResponseUpdateModifiersModel;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.utility.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutOfStockFragment extends Fragment {
    /**
     * Set in onCreateView and returned by getInstance, so it refers to the fragment whose view was
     * created most recently.
     */
    public static OutOfStockFragment mInstance;
    MenuCategoriesAdapter categoriesAdapter;
    MenuItemsAdapter menuItemsAdapter;
    MenuItemModifierAdapter menuItemModifierAdapter;
    @BindView(R.id.rv_out_of_stock_menus)
    RecyclerView rvMenuItems;
    @BindView(R.id.rv_out_of_stock_menu_modifiers)
    RecyclerView rvMenuModifiers;
    @BindView(R.id.tv_no_category)
    TextView tvNoDataMessage;
    @BindView(R.id.llProgressView)
    LinearLayoutCompat llProgressView;
    /**
     * These three lists are cleared before each load and refilled from the reply; the update
     * callbacks change entries in them and then notify the adapter built from them.
     */
    ArrayList<MenuCategoryModel> categoriesArrayList = new ArrayList<>();
    ArrayList<MenuItemsModel> menuItemsArrayList = new ArrayList<>();
    ArrayList<MenuItemModifiersModel> modifiersArrayList = new ArrayList<>();
    /**
     * Assigned in onAttach only when the host is a HomeActivity; NoInternetError checks it for
     * null before use.
     */
    HomeActivity mActivity;
    /**
     * Kept so a newer request of the same kind can cancel the older one.
     */
    Call call, callMenuItem, callModifier, callUpdateMenu, callUpdateModifier;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves mActivity null.
        if (context instanceof HomeActivity) {
            mActivity = (HomeActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_out_of_stock, container, false);
        // Binding must come before the loads below, because their callbacks write to the bound
        // views.
        ButterKnife.bind(this, view);
        mInstance = this;
        // Both requests are enqueued together, and each reply hides the shared progress view, so
        // the first reply to arrive hides it for both.
        GetMenuItemsByCategory(0);
        GetMenuItemModifiers();
        return view;
    }

    public static OutOfStockFragment getInstance() {
        return mInstance;
    }

    /**
     * Re-runs the two initial loads; each cancels its own in-flight call before sending a new one.
     */
    public void OnRefreshView() {
        GetMenuItemsByCategory(0);
        GetMenuItemModifiers();
    }

    /**
     * Clears the category list and shows progress before the request, so an empty list is visible
     * while waiting.
     */
    public void GetMenuCategories() {
        categoriesArrayList.clear();
        llProgressView.setVisibility(View.VISIBLE);
        if (call != null) {
            call.cancel();
        }
        // The service is created once with a bearer token read from AppComman and stored on
        // HomeActivity.Companion; every later request in this class reuses it.
        if (HomeActivity.Companion.getSwipeByService() == null)
            HomeActivity.Companion.setSwipeByService(ServiceGenerator.createService(getActivity(), SwipeByService.class, "Bearer " + AppComman.getInstance(getActivity()).getToken()));
        // Integer.parseInt throws NumberFormatException when the stored store id is null or not a
        // decimal int, before any request is sent.
        call = HomeActivity.Companion.getSwipeByService().GetMenuCategories(Integer.parseInt(AppComman.getInstance(getActivity()).getStoreId()));
        Utils.d("API" + call.request().url());
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                llProgressView.setVisibility(View.GONE);
                // A 401 is checked before the body because Retrofit gives a null body for non-2xx
                // responses.
                if (response != null && response.code() == 401) {
                    Utils.LoginAgain(getActivity());
                } else if (response.body() != null) {
                    ResponseMenuCategoryModel responseMenuCategoryModel = (ResponseMenuCategoryModel) response.body();
                    Utils.d("responseMenuCategoryModel" + new Gson().toJson(responseMenuCategoryModel));

                    // The body carries its own success flag, so an HTTP 200 can still be a failure
                    // handled in the else branch.
                    if (responseMenuCategoryModel.isSuccess()) {
                        categoriesArrayList.addAll(responseMenuCategoryModel.getData());
                        categoriesAdapter = new MenuCategoriesAdapter(getActivity(), categoriesArrayList,
                                OutOfStockFragment.this);
                        categoriesAdapter.notifyDataSetChanged();
                        tvNoDataMessage.setVisibility(View.GONE);
                    } else {
                        // A failure whose exception message contains this authentication text is
                        // handled like a 401.
                        if (responseMenuCategoryModel.getExceptionMessage() != null && responseMenuCategoryModel.getExceptionMessage().
                                contains("No authenticationScheme was specified, and there was no DefaultChallengeScheme found.")) {
                            Utils.LoginAgain(getActivity());
                        } else {
                            // Only the category load shows the no-data label on failure; the item
                            // and modifier loads leave it as it is.
                            tvNoDataMessage.setVisibility(View.VISIBLE);
                            mActivity.onNetworkConnectionChanged(responseMenuCategoryModel.getMessage(), false);
                        }
                    }
                } else {
                    // Reached for a non-401 response with no body, for example a 500, and reports
                    // the generic server-error string.
                    Log.e("Api Hit", "Server error");
                    tvNoDataMessage.setVisibility(View.VISIBLE);
                    mActivity.onNetworkConnectionChanged(mActivity.getString(R.string.LBL_SERVER_ERROR), false);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("Api Hit", "Error" + t.toString());
                // Retrofit reports a cancelled call through onFailure, so the connection error is
                // shown only for real failures and not when a newer call replaced this one.
                if (!call.isCanceled()) {
                    NoInternetError();
                }
                llProgressView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears the items and shows progress, then loads the chosen category, which repeats both
     * steps.
     */
    public void OnCategoryItemClickListener(long categoryID) {
        menuItemsArrayList.clear();
        llProgressView.setVisibility(View.VISIBLE);
        GetMenuItemsByCategory(categoryID);
    }

    public void GetMenuItemsByCategory(long categoryID) {
        // The list is emptied before the reply arrives, so stale items from the previous category
        // are not kept.
        menuItemsArrayList.clear();
        llProgressView.setVisibility(View.VISIBLE);
        ResponseMenuItemsModel menuItemsModel = new ResponseMenuItemsModel();
        menuItemsModel.setStoreId(Integer.parseInt(AppComman.getInstance(getActivity()).getStoreId()));
        // Menu type id and edit mode are the same for every request; only store and category vary.
        menuItemsModel.setMenuTypeId(0);
        // The cast keeps the low 32 bits, so an id of 4294967297 is sent as 1.
        menuItemsModel.setCategoryId((int) categoryID);
        menuItemsModel.setEditMode(true);

        if (HomeActivity.Companion.getSwipeByService() == null)
            HomeActivity.Companion.setSwipeByService(ServiceGenerator.createService(getActivity(), SwipeByService.class,
                    "Bearer " + AppComman.getInstance(getActivity()).getToken()));
        // An earlier items call is cancelled, so only the latest reply fills the list.
        if (callMenuItem != null) {
            callMenuItem.cancel();
        }
        callMenuItem = HomeActivity.Companion.getSwipeByService().GetMenuItemsByCategory(menuItemsModel);
        Utils.d("API" + callMenuItem.request().url());
        callMenuItem.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                llProgressView.setVisibility(View.GONE);
                if (response != null && response.code() == 401) {
                    Utils.LoginAgain(getActivity());
                } else if (response.body() != null) {
                    ResponseMenuItemsModel responseMenuItemsModel = (ResponseMenuItemsModel) response.body();
                    Utils.d("responseMenuCategoryModel" + new Gson().toJson(responseMenuItemsModel));

                    if (responseMenuItemsModel.isSuccess()) {
                        // A fresh adapter is built and attached on each successful load, replacing
                        // the one from the previous category.
                        menuItemsArrayList.addAll(responseMenuItemsModel.getData());
                        menuItemsAdapter = new MenuItemsAdapter(getActivity(), menuItemsArrayList, OutOfStockFragment.this);
                        rvMenuItems.setAdapter(menuItemsAdapter);
                        menuItemsAdapter.notifyDataSetChanged();
                        // The no-data label is shared by all three loads, so the last reply to
                        // succeed decides that it stays hidden.
                        tvNoDataMessage.setVisibility(View.GONE);
                    } else {
                        if (responseMenuItemsModel.getExceptionMessage() != null && responseMenuItemsModel.getExceptionMessage().
                                contains("No authenticationScheme was specified, and there was no DefaultChallengeScheme found.")) {
                            Utils.LoginAgain(getActivity());
                        } else {
                            // The server's own message is passed to the activity's connection
                            // handler with false.
                            mActivity.onNetworkConnectionChanged(responseMenuItemsModel.getMessage(), false);
                        }
                    }
                } else {
                    Log.e("Api Hit", "Server error");
                    mActivity.onNetworkConnectionChanged(mActivity.getString(R.string.LBL_SERVER_ERROR), false);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("Api Hit", "Error" + t.toString());
                if (!call.isCanceled()) {
                    NoInternetError();
                }
                llProgressView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads all modifiers for the store; the previous modifier call is cancelled.
     */
    public void GetMenuItemModifiers() {
        // Unlike the other requests this one does not show the progress view, but its reply still
        // hides it.
        modifiersArrayList.clear();
        if (callModifier != null) {
            callModifier.cancel();
        }
        if (HomeActivity.Companion.getSwipeByService() == null)
            HomeActivity.Companion.setSwipeByService(ServiceGenerator.createService(getActivity(), SwipeByService.class, "Bearer " + AppComman.getInstance(getActivity()).getToken()));
        callModifier = HomeActivity.Companion.getSwipeByService().GetMenuItemModifiers(Integer.parseInt(AppComman.getInstance(getActivity()).getStoreId()));
        Utils.d("API" + callModifier.request().url());
        callModifier.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                llProgressView.setVisibility(View.GONE);
                if (response != null && response.code() == 401) {
                    Utils.LoginAgain(getActivity());
                } else if (response.body() != null) {
                    ResponseMenuItemModifiersModel responseMenuItemModifiersModel = (ResponseMenuItemModifiersModel) response.body();
                    Utils.d("responseMenuCategoryModel" + new Gson().toJson(responseMenuItemModifiersModel));

                    if (responseMenuItemModifiersModel.isSuccess()) {
                        modifiersArrayList.addAll(responseMenuItemModifiersModel.getData());
                        // As with items, each successful load attaches a new adapter to the
                        // modifier list.
                        menuItemModifierAdapter = new MenuItemModifierAdapter(getActivity(), modifiersArrayList, OutOfStockFragment.this);
                        rvMenuModifiers.setAdapter(menuItemModifierAdapter);
                        menuItemModifierAdapter.notifyDataSetChanged();
                        tvNoDataMessage.setVisibility(View.GONE);
                    } else {
                        if (responseMenuItemModifiersModel.getExceptionMessage() != null && responseMenuItemModifiersModel.getExceptionMessage().
                                contains("No authenticationScheme was specified, and there was no DefaultChallengeScheme found.")) {
                            Utils.LoginAgain(getActivity());
                        } else {
                            mActivity.onNetworkConnectionChanged(responseMenuItemModifiersModel.getMessage(), false);
                        }
                    }
                } else {
                    Log.e("Api Hit", "Server error");
                    mActivity.onNetworkConnectionChanged(mActivity.getString(R.string.LBL_SERVER_ERROR), false);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("Api Hit", "Error" + t.toString());
                if (!call.isCanceled()) {
                    NoInternetError();
                }
                llProgressView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * When isActive is true the item is updated at once with no reactivation time; when false a
     * dialog gathers the deactivation details first.
     */
    public void OnMenuItemClickListener(boolean isActive, int menuItemID, String type, int position) {
        // An activation is sent straight away with an empty reactivation value.
        if (isActive) {
            // The type is compared to "modifier" ignoring case; any other value goes to the
            // menu-item update, and a null type throws NullPointerException.
            if (type.equalsIgnoreCase("modifier")) {
                UpdateModifierStatus(isActive, menuItemID, position, "");
            } else {
                UpdateMenuItemStatus(isActive, menuItemID, position, "");
            }
        } else {
            // The dialog gets id, position, type and isActive, which is always false on this
            // branch.
            ShowDeactivateDialog dialog = new ShowDeactivateDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("id", menuItemID);
            bundle.putInt("position", position);
            bundle.putString("type", type);
            bundle.putBoolean("isActive", isActive);
            dialog.setArguments(bundle);
            // getActivity() must be non-null here, so this only works while the fragment is
            // attached.
            dialog.show(getActivity().getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * On reply the item is found again by its id, since a reload in between can shift or empty
     * the list.
     */
    public void UpdateMenuItemStatus(boolean isActive, int id, int position, String reactiveTimeDate) {
        // The request sends only the item id, the reactivation value and the new active flag.
        llProgressView.setVisibility(View.VISIBLE);
        ResponseMenuItemsModel updateMenuItemsModel = new ResponseMenuItemsModel();
        updateMenuItemsModel.setItemId(id);
        updateMenuItemsModel.setReactivateAfter(reactiveTimeDate);
        updateMenuItemsModel.setActive(isActive);

        // A second update sent before the first reply cancels the first, so only the latest reply
        // changes the local list; for example, toggling item 5 and then item 7 quickly leaves only
        // item 7 updated locally.
        if (callUpdateMenu != null) {
            callUpdateMenu.cancel();
        }
        if (HomeActivity.Companion.getSwipeByService() == null)
            HomeActivity.Companion.setSwipeByService(ServiceGenerator.createService(getActivity(), SwipeByService.class,
                    "Bearer " + AppComman.getInstance(getActivity()).getToken()));
        callUpdateMenu = HomeActivity.Companion.getSwipeByService().UpdateMenuItemStatus(updateMenuItemsModel);
        Utils.d("API" + callUpdateMenu.request().url());
        callUpdateMenu.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                llProgressView.setVisibility(View.GONE);
                if (response != null && response.code() == 401) {
                    Utils.LoginAgain(getActivity());
                } else if (response.body() != null) {
                    ResponseUpdateMenuItemsModel responseUpdateMenuItemsModel = (ResponseUpdateMenuItemsModel) response.body();
                    Utils.d("responseMenuCategoryModel" + new Gson().toJson(responseUpdateMenuItemsModel));

                    if (responseUpdateMenuItemsModel.isSuccess()) {
                        // Every entry whose nested item id matches is changed, and if a reload
                        // removed the item, nothing changes.
                        for (MenuItemsModel menuItem : menuItemsArrayList) {
                            if (menuItem.getItem().getId() == id) menuItem.getItem().setActive(isActive);
                        }
                        // menuItemsAdapter is assigned by the first successful item load.
                        menuItemsAdapter.notifyDataSetChanged();
                    } else {
                        if (responseUpdateMenuItemsModel.getExceptionMessage() != null && responseUpdateMenuItemsModel.getExceptionMessage().
                                contains("No authenticationScheme was specified, and there was no DefaultChallengeScheme found.")) {
                            Utils.LoginAgain(getActivity());
                        } else {
                            mActivity.onNetworkConnectionChanged(responseUpdateMenuItemsModel.getMessage(), false);
                        }
                    }
                } else {
                    Log.e("Api Hit", "Server error");
                    mActivity.onNetworkConnectionChanged(mActivity.getString(R.string.LBL_SERVER_ERROR), false);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("Api Hit", "Error" + t.toString());
                if (!call.isCanceled()) {
                    NoInternetError();
                }
                llProgressView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies the stored modifier's fields into a full record with the new active flag and
     * reactivation value, so position must index the current modifiersArrayList or get throws
     * IndexOutOfBoundsException.
     */
    public void UpdateModifierStatus(boolean isActive, int id, int position, String reactiveTimeDate) {
        llProgressView.setVisibility(View.VISIBLE);
        MenuItemModifiersModel updateModifierModel = new MenuItemModifiersModel();
        updateModifierModel.setId(id);
        updateModifierModel.setName(modifiersArrayList.get(position).getName());
        updateModifierModel.setPrice(modifiersArrayList.get(position).getPrice());
        updateModifierModel.setDescription(modifiersArrayList.get(position).getDescription());
        updateModifierModel.setCreatedDate(modifiersArrayList.get(position).getCreatedDate());
        updateModifierModel.setStoreId(modifiersArrayList.get(position).getStoreId());
        // Only the active flag and the reactivation value differ from the stored modifier; every
        // other field sent is copied from the list.
        updateModifierModel.setActive(isActive);
        updateModifierModel.setReactivateAfter(reactiveTimeDate);
        updateModifierModel.setToastGuid(modifiersArrayList.get(position).getToastGuid());
        updateModifierModel.setOrderJson(modifiersArrayList.get(position).getOrderJson());

        // A newer modifier update cancels an earlier one that is still in flight, as with menu
        // items.
        if (callUpdateModifier != null) {
            callUpdateModifier.cancel();
        }
        if (HomeActivity.Companion.getSwipeByService() == null)
            HomeActivity.Companion.setSwipeByService(ServiceGenerator.createService(getActivity(), SwipeByService.class,
                    "Bearer " + AppComman.getInstance(getActivity()).getToken()));
        callUpdateModifier = HomeActivity.Companion.getSwipeByService().UpdateMenuItemModifierStatus(updateModifierModel);
        Utils.d("API" + callUpdateModifier.request().url());
        callUpdateModifier.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                llProgressView.setVisibility(View.GONE);
                if (response != null && response.code() == 401) {
                    Utils.LoginAgain(getActivity());
                } else if (response.body() != null) {
                    ResponseUpdateModifiersModel responseUpdateModifiersModel = (ResponseUpdateModifiersModel) response.body();
                    Utils.d("responseMenuCategoryModel" + new Gson().toJson(responseUpdateModifiersModel));

                    if (responseUpdateModifiersModel.isSuccess()) {
                        // The modifier is found again by its id, since a reload in between can
                        // shift or empty the list.
                        for (MenuItemModifiersModel modifier : modifiersArrayList) {
                            if (modifier.getId() == id) modifier.setActive(isActive);
                        }
                        // menuItemModifierAdapter is assigned by the first successful modifier
                        // load.
                        menuItemModifierAdapter.notifyDataSetChanged();
                    } else {
                        if (responseUpdateModifiersModel.getExceptionMessage() != null && responseUpdateModifiersModel.getExceptionMessage().
                                contains("No authenticationScheme was specified, and there was no DefaultChallengeScheme found.")) {
                            Utils.LoginAgain(getActivity());
                        } else {
                            mActivity.onNetworkConnectionChanged(responseUpdateModifiersModel.getMessage(), false);
                        }
                    }
                } else {
                    Log.e("Api Hit", "Server error");
                    mActivity.onNetworkConnectionChanged(mActivity.getString(R.string.LBL_SERVER_ERROR), false);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("Api Hit", "Error" + t.toString());
                if (!call.isCanceled()) {
                    NoInternetError();
                }
                llProgressView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called only from onFailure for calls that were not cancelled.
     */
    private void NoInternetError() {
        // The progress view is hidden here and again by each caller, so either order leaves it
        // gone.
        llProgressView.setVisibility(View.GONE);
        if (mActivity != null) {
            mActivity.onNetworkConnectionChanged(mActivity.getString(R.string.LBL_INTERNET_CONNECTION_ERROR), false);
        }
    }
}
