/*
 * Runs the app's startup requests through ServiceHelper and saves their results with
 * PreferenceHandler: version data, the lottery list, the gallery and support problem types, while
 * the profile reply goes to StartupProfileCallback. A published version above 16 stops startup at
 * an update dialog. Otherwise an empty token leads to intro or login after 200 ms, and a stored
 * token continues loading. A USER_EXPIRED error on the gallery or problem-type request calls
 * logOut, and connection failures go to s.a with a ResultCallback.
 */
package app.lottery.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import b.t.s;

import app.ui.dialog.ChoiceDialog;
import app.ui.dialog.ResultCallback;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.ErrorCode;
import com.welmelio.nohsadonozda.model.GalleryDTO;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;
import com.welmelio.nohsadonozda.model.VersionDTO;
import com.welmelio.nohsadonozda.webservice.ServiceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Startup runs as a chain in which each callback starts the next step: checkUpdate, then
 * loadProfileAndLottery, then loadGallery, then loadProblemTypes, then mainActivity.setupMainTabs.
 * Order is kept only by this chaining.
 */
public class StartupFragment extends BaseFragment {
    /**
     * Used only to delay showIntroOrLogin by 200 ms; created with the fragment, it posts to the
     * Looper of the thread that constructed it.
     */
    public Handler handler = new Handler();
    public ImageView primaryImage;
    public ImageView secondaryImage;

    @Override
    public void onBackPressed() {
        // Back finishes the host activity rather than leaving startup for another screen.
        getActivity().finish();
    }

    /**
     * Fetches the advertising gallery and then calls loadProblemTypes after any response, whether
     * it succeeded, was refused or threw while being read.
     */
    public final void loadGallery() {
        ServiceHelper.getInstance().advertiseGalleryList().enqueue(new Callback<BaseResponse<List<GalleryDTO>>>() {
            public void onResponse(Call<BaseResponse<List<GalleryDTO>>> call, Response<BaseResponse<List<GalleryDTO>>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            PreferenceHandler.setGalleryDTO(response.body().getResult());
                        } else if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                            // After logOut, loadProblemTypes below is still called.
                            StartupFragment.this.mainActivity.logOut();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StartupFragment.this.loadProblemTypes();
            }

            public void onFailure(Call<BaseResponse<List<GalleryDTO>>> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so a Throwable without
                // a message causes no NullPointerException and takes the else branch.
                if (String.valueOf(t.getMessage()).contains("Failed to connect to")) {
                    // The callback only casts its argument and starts nothing, so after a
                    // connection error the chain stops here and setupMainTabs is never reached.
                    s.a(StartupFragment.this.getFragmentManager(), "خطا", "خطا در اتصال با سرور لطفا چند لحظه ی  دیگر مجددا تلاش کنید", null, new ResultCallback() {
                        public void onResult(Object o, int which) {
                            Boolean isYes = (Boolean) o;
                        }
                    }, "متوجه شدم");
                } else {
                    // Any other failure skips the gallery and carries on to the next step.
                    StartupFragment.this.loadProblemTypes();
                }
            }
        });
    }

    /**
     * Last request before the main tabs: fetches support problem types, then calls setupMainTabs
     * after any response, with the same error handling as loadGallery.
     */
    public final void loadProblemTypes() {
        ServiceHelper.getInstance().getProblemType().enqueue(new Callback<BaseResponse<List<SupportProblemTypeModel>>>() {
            public void onResponse(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Response<BaseResponse<List<SupportProblemTypeModel>>> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            // A refused reply or an unreadable body leaves the stored problem
                            // types unchanged.
                            PreferenceHandler.setTypeProblem(response.body().getResult());
                        } else if (response.body().getErrorCode().name().equals(ErrorCode.USER_EXPIRED.getValue())) {
                            StartupFragment.this.mainActivity.logOut();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StartupFragment.this.mainActivity.setupMainTabs();
            }

            public void onFailure(Call<BaseResponse<List<SupportProblemTypeModel>>> call, Throwable t) {
                if (String.valueOf(t.getMessage()).contains("Failed to connect to")) {
                    // As in loadGallery, the callback continues nothing, so a connection failure
                    // at this step leaves setupMainTabs uncalled.
                    s.a(StartupFragment.this.getFragmentManager(), "خطا", "خطا در اتصال با سرور لطفا چند لحظه ی  دیگر مجددا تلاش کنید", null, new ResultCallback() {
                        public void onResult(Object o, int which) {
                            Boolean isYes = (Boolean) o;
                        }
                    }, "متوجه شدم");
                } else {
                    StartupFragment.this.mainActivity.setupMainTabs();
                }
            }
        });
    }

    /**
     * First request of startup. Only element 0 of the result list is read, so an empty list
     * throws, and the catch below then routes by token as if the check had finished.
     */
    public final void checkUpdate() {
        ServiceHelper.getInstance().checkUpdate().enqueue(new Callback<BaseResponse<List<VersionDTO>>>() {
            public void onResponse(Call<BaseResponse<List<VersionDTO>>> call, Response<BaseResponse<List<VersionDTO>>> response) {
                try {
                    // When response.code() is not 200, no branch runs, so startup goes no further.
                    if (response.code() == 200) {
                        if (response.body().getDone()) {
                            // Saved before the version test, so the version data is kept even when
                            // the update dialog ends startup.
                            PreferenceHandler.setVersionData(response.body().getResult().get(0));
                            VersionDTO versionDTO = response.body().getResult().get(0);
                            // a published version above 16 gets the update dialog with its download links
                            if (Integer.valueOf(versionDTO.getVersion()).intValue() > 16) {
                                String[] split;
                                int i = 0;
                                // TextUtils.isEmpty covers both null and "", and either one leaves
                                // split null, so only firstLink is set on the dialog.
                                if (TextUtils.isEmpty(versionDTO.getOtherLinks())) {
                                    split = null;
                                } else {
                                    split = versionDTO.getOtherLinks().split(",");
                                }
                                FragmentManager fragmentManager = StartupFragment.this.getFragmentManager();
                                String directLink = versionDTO.getDirectLink();
                                ResultCallback updateCallback = new ResultCallback() {
                                    public void onResult(Object o, int which) {
                                        String text = (String) o;
                                    }
                                };
                                ChoiceDialog choiceDialog = new ChoiceDialog();
                                choiceDialog.firstLink = directLink;
                                // Each comma-separated link is tested against two marker
                                // substrings in order; the first one that matches picks thirdLink
                                // or secondLink, a later matching link overwrites an earlier one,
                                // and links matching neither are dropped. Example: with three
                                // links where the first and third contain google, secondLink ends
                                // up holding the third.
                                if (!(split == null || split.length == 0)) {
                                    int length = split.length;
                                    while (i < length) {
                                        String str = split[i];
                                        if (str.contains("cafebazaar")) {
                                            choiceDialog.thirdLink = str;
                                        } else if (str.contains("google")) {
                                            choiceDialog.secondLink = str;
                                        }
                                        i++;
                                    }
                                }
                                choiceDialog.callback = updateCallback;
                                s.a(choiceDialog, fragmentManager);
                                // Returning here skips the token check and all further loading,
                                // and the dialog's callback starts nothing, so startup ends at
                                // this dialog.
                                return;
                            } else if (TextUtils.isEmpty(PreferenceHandler.getToken())) {
                                StartupFragment.this.handler.postDelayed(new Runnable() {
                                    public void run() {
                                        StartupFragment.this.mainActivity.showIntroOrLogin();
                                    }
                                }, 200);
                                return;
                            } else {
                                StartupFragment.this.loadProfileAndLottery();
                                return;
                            }
                        } else if (TextUtils.isEmpty(PreferenceHandler.getToken())) {
                            StartupFragment.this.handler.postDelayed(new Runnable() {
                                public void run() {
                                    StartupFragment.this.mainActivity.showIntroOrLogin();
                                }
                            }, 200);
                            return;
                        } else {
                            StartupFragment.this.loadProfileAndLottery();
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as a null body or an empty
                    // result list, routes by token just as a completed check does.
                    if (TextUtils.isEmpty(PreferenceHandler.getToken())) {
                        StartupFragment.this.handler.postDelayed(new Runnable() {
                            public void run() {
                                StartupFragment.this.mainActivity.showIntroOrLogin();
                            }
                        }, 200);
                    } else {
                        StartupFragment.this.loadProfileAndLottery();
                    }
                }
            }

            public void onFailure(Call<BaseResponse<List<VersionDTO>>> call, Throwable t) {
                // Without a token, the failure is ignored and intro or login is shown; the
                // connection-error prompt appears only when a token is stored, and its callback
                // runs checkUpdate again.
                if (TextUtils.isEmpty(PreferenceHandler.getToken())) {
                    StartupFragment.this.handler.postDelayed(new Runnable() {
                        public void run() {
                            StartupFragment.this.mainActivity.showIntroOrLogin();
                        }
                    }, 200);
                } else if (String.valueOf(t.getMessage()).contains("Failed to connect to")) {
                    s.a(StartupFragment.this.getFragmentManager(), "خطا", "خطا در اتصال با سرور لطفا چند لحظه ی  دیگر مجددا تلاش کنید", null, new ResultCallback() {
                        public void onResult(Object o, int which) {
                            Boolean isYes = (Boolean) o;
                            StartupFragment.this.checkUpdate();
                        }
                    }, "متوجه شدم");
                } else {
                    // Other failures skip the version check and go on loading with the stored
                    // token.
                    StartupFragment.this.loadProfileAndLottery();
                }
            }
        });
    }

    /**
     * Clears the back-press listener so this fragment stops receiving back presses once its view
     * is gone; an exception from the call is only logged.
     */
    public void onDestroyView() {
        super.onDestroyView();
        try {
            this.mainActivity.setBackPressListener(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the profile and lottery requests at the same time; only the lottery callback
     * continues to loadGallery, so the chain does not wait for StartupProfileCallback.
     */
    public void loadProfileAndLottery() {
        ServiceHelper.getInstance().loadProfile().enqueue(new StartupProfileCallback(this));
        ServiceHelper.getInstance().getLottery("1", "5").enqueue(new Callback<BaseResponse<List<LotteryDTO>>>() {
            public void onResponse(Call<BaseResponse<List<LotteryDTO>>> call, Response<BaseResponse<List<LotteryDTO>>> response) {
                try {
                    // A refused reply or an unreadable body leaves the saved lottery list
                    // unchanged, and loadGallery still runs below.
                    if (response.code() == 200 && response.body().getDone()) {
                        PreferenceHandler.setLottery(response.body().getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                StartupFragment.this.loadGallery();
            }

            public void onFailure(Call<BaseResponse<List<LotteryDTO>>> call, Throwable t) {
                // On a connection failure, the s.a callback restarts from checkUpdate rather than
                // retrying just the lottery.
                if (String.valueOf(t.getMessage()).contains("Failed to connect to")) {
                    s.a(StartupFragment.this.getFragmentManager(), "خطا", "خطا در اتصال با سرور لطفا چند لحظه ی  دیگر مجددا تلاش کنید", null, new ResultCallback() {
                        public void onResult(Object o, int which) {
                            Boolean isYes = (Boolean) o;
                            StartupFragment.this.checkUpdate();
                        }
                    }, "متوجه شدم");
                } else {
                    // Non-connection failures skip the lottery list and carry on to the gallery.
                    StartupFragment.this.loadGallery();
                }
            }
        });
    }
}
