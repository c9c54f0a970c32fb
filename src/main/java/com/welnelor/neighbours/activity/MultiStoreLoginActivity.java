/*
 * The screen reads the store list from the "data" extra and fills the adapter with it. Tapping a
 * row only records the choice through OnItemClick. The select button saves that store's id and
 * then calls login, which sends the stored email and password with the chosen store id. On success
 * it saves the user id and token and opens Home; on any other outcome it shows a dialog and stays
 * on this screen.
 */
package com.welnelor.neighbours.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnelor.neighbours.Infrastructure.AppComman;
import com.welnelor.neighbours.R;
import com.welnelor.neighbours.adapter.StoreListAdapter;
import com.welnelor.neighbours.databinding.ActivityMultiStoreLoginBinding;
import com.welnelor.neighbours.interfaces.IStoreOnClickItem;
import com.welnelor.neighbours.models.MultiStoresModelResponse;
import com.welnelor.neighbours.models.StoreList;
import com.welnelor.neighbours.restAPI.Api.ServiceGenerator;
import com.welnelor.neighbours.restAPI.Api.SwipeByService;
import com.welnelor.neighbours.restAPI.ApiEntity.LoginEntity;
import com.welnelor.neighbours.restAPI.ApiObject.LoginObject;
import com.welnelor.neighbours.restAPI.ApiResponse.LoginResponse;
import com.welnelor.neighbours.utility.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the stores of a store admin (the "data" extra from LoginActivity); the selected store is
 * logged in with the stored email and password, as LoginActivity does when there is one store.
 */
public class MultiStoreLoginActivity extends AppCompatActivity implements IStoreOnClickItem {
    /**
     * selectedStore stays null until a row is tapped.
     */
    ActivityMultiStoreLoginBinding binding;
    StoreList selectedStore;
    /**
     * The call is kept in a field so that onDestroy can cancel a request still in flight.
     */
    Call<LoginResponse> call;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the app's language configuration before any resources are
        // loaded.
        super.attachBaseContext(Utils.SetLanguageConfig(newBase));
    }

    /**
     * The incoming override is replaced by the base context's configuration, which already carries
     * the language, but it keeps its own uiMode. This way the night mode setting is kept without
     * undoing the language choice.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultiStoreLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The "data" extra must be present; without it multiStoresResponse is null and the next
        // line throws.
        MultiStoresModelResponse multiStoresResponse = (MultiStoresModelResponse) getIntent().getSerializableExtra("data");
        binding.tvConglomerateName.setText(multiStoresResponse.getMultiStoresDataModel().getConglomerate().getConglomerateName());
        binding.rvMultiStores.setAdapter(new StoreListAdapter(MultiStoreLoginActivity.this,
                multiStoresResponse.getMultiStoresDataModel().getStoreList(), this));
        binding.btnGoBack.setOnClickListener(v -> onBackPressed());
        binding.btnSelectStore.setOnClickListener(v -> {
            // Nothing happens until a store has been picked.
            if (selectedStore != null) {
                // The store id is saved before the request is sent, so it stays stored even when
                // the login then fails.
                AppComman.getInstance(MultiStoreLoginActivity.this).setStoreId("" + selectedStore.getStoreID());
                login("" + selectedStore.getStoreID());
            }
        });
    }

    @Override
    public void OnItemClick(StoreList object) {
        // A later tap overwrites the earlier one, so the button uses the last store tapped.
        selectedStore = object;
    }

    @Override
    public void onBackPressed() {
        // Back always opens a new LoginActivity and closes this screen, instead of returning to
        // whatever came before.
        startActivity(new Intent(MultiStoreLoginActivity.this, LoginActivity.class));
        finish();
    }

    /**
     * Logs in again for the given store and, on success, keeps the store's session and opens Home.
     */
    private void login(String storeId) {
        // When there is no connection, no dialog opens and no request is built; only the error
        // message is shown.
        if (AppComman.getInstance(MultiStoreLoginActivity.this).isConnectingToInternet(MultiStoreLoginActivity.this)) {
            ProgressDialog dialog = new ProgressDialog(MultiStoreLoginActivity.this);
            Utils.showDialog(dialog, MultiStoreLoginActivity.this);
            String token = AppComman.getInstance(MultiStoreLoginActivity.this).getDeviceToken();
            // A missing device token is sent as an empty string, so the entity never carries null
            // for it.
            if (token == null) {
                token = "";
            }
            LoginEntity loginEntity = new LoginEntity(AppComman.getInstance(MultiStoreLoginActivity.this).getEmail(),
                    AppComman.getInstance(MultiStoreLoginActivity.this).getPassword(), token, "Android", storeId);
            call = ServiceGenerator.createService(MultiStoreLoginActivity.this, SwipeByService.class, "").login(loginEntity);
            Utils.d("loginResponse" + call.request().url());
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    ServiceGenerator.RemoveHttpClient();
                    Utils.dismissDialog(dialog);
                    // A null body covers replies that Retrofit could not turn into a
                    // LoginResponse, such as error status codes, and these get the generic server
                    // error.
                    if (response.body() != null) {
                        LoginResponse loginResponse = response.body();
                        if (loginResponse.isSuccess()) {
                            LoginObject loginObject = loginResponse.getLoginObject();
                            // The id and token are stored before Home starts, so Home can read the
                            // new session.
                            AppComman.getInstance(MultiStoreLoginActivity.this).setUserLogin(loginObject.getId());
                            AppComman.getInstance(MultiStoreLoginActivity.this).setToken(loginObject.getToken());
                            startActivity(new Intent(MultiStoreLoginActivity.this, HomeActivity.class));
                            finish();
                        } else {
                            // The server's own message is shown, and the user can pick another
                            // store and try again.
                            AppComman.getInstance(MultiStoreLoginActivity.this).showDialog(MultiStoreLoginActivity.this, loginResponse.getExceptionMessage());
                        }
                    } else {
                        AppComman.getInstance(MultiStoreLoginActivity.this).showDialog(MultiStoreLoginActivity.this, getString(R.string.LBL_SERVER_ERROR));
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    Utils.dismissDialog(dialog);
                    AppComman.getInstance(MultiStoreLoginActivity.this).showDialog(MultiStoreLoginActivity.this, getString(R.string.LBL_SERVER_ERROR));
                }
            });
        } else {
            AppComman.getInstance(MultiStoreLoginActivity.this).showDialog(MultiStoreLoginActivity.this, getString(R.string.LBL_INTERNET_CONNECTION_ERROR));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late reply from opening Home or showing a dialog after this screen is
        // gone.
        if (call != null) {
            call.cancel();
        }
    }
}
