/*
 * Dispatches item callbacks from the cast movies, catch-up, movie info, secondary settings, theme,
 * subtitle color, list controls, main menu and live TV screens, choosing the branch by key. Each
 * branch casts target and item to that screen's types and mostly acts only when picked is true, by
 * opening an activity or dialog or changing screen state. The cast movies branch also starts a
 * request whose MoviesResponseCallback stores the movie's first video for ActionClickListener to
 * play.
 */
package app.player;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import app.smart.plus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listeners.DialogListener;

import helpers.DelayedAction;

import app.dialogs.AccountInfoDialog;
import app.dialogs.BuiltInPlayerSettingsDialog;
import app.dialogs.ChangeThemeDialog;
import app.dialogs.GeneralSettingsDialog;
import app.dialogs.HiddenCategoriesDialog;
import app.dialogs.LiveChannelSettingsDialog;
import app.dialogs.MessageDialog;
import app.dialogs.OptionsDialog;
import app.dialogs.ParentPasswordDialog;
import app.dialogs.PinDialog;
import app.dialogs.StreamSelectDialog;
import app.dialogs.SubtitleColorDialog;
import app.dialogs.SubtitleSettingsDialog;
import app.dialogs.UpdateAppDialog;

import app.fragments.ContactUsFragment;
import app.fragments.ListControlsFragment;

import menu.MainMenuController;
import menu.MenuSection;

import helpers.HideCountdown;

import app.tasks.MultiTask;

import app.live.LiveTvFragment;

import api.ApiClient;

import data.ContentRepository;

import graphics.ColorUtils;

import utils.AppUtils;

import listeners.TripleArgFunction;

import toast.ToastUtils;

import tv.vivo.player.activities.CastMoviesActivity;
import tv.vivo.player.activities.CatchUpActivity;
import tv.vivo.player.activities.CatchUpChannelsActivity;
import tv.vivo.player.activities.ContentsActivity;
import tv.vivo.player.activities.MovieInfoActivity;
import tv.vivo.player.activities.PlayListActivity;
import tv.vivo.player.activities.SearchActivity;
import tv.vivo.player.activities.SettingsSecondaryActivity;
import tv.vivo.player.apps.XtreamPlayerAPP;
import tv.vivo.player.models.AppInfoModel;
import tv.vivo.player.models.CastModel;
import tv.vivo.player.models.CastMovieModel;
import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MenuItemModel;
import tv.vivo.player.models.SettingItemModel;

/**
 * One result callback shared by several screens. key picks the branch and the class that target is
 * cast to. position is the item's Integer position. picked is true when the item is picked; some
 * branches only record position when it is false.
 */
public final class ScreenResultHandler implements TripleArgFunction {

    /**
     * 0 is cast movies, 1 catch-up, 2 movie info, 3 secondary settings, 4 the theme dialog, 5 the
     * subtitle color dialog, 6 list controls and 7 the main menu; any other value is handled as
     * the live TV fragment.
     */
    public final int key;
    /**
     * Typed as this listener interface because Android activities, dialogs and fragments all
     * implement it. A target whose class does not match key throws ClassCastException in the
     * branch's first line.
     */
    public final View.OnCreateContextMenuListener target;

    public ScreenResultHandler(View.OnCreateContextMenuListener target, int key) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final Object invoke(Object item, Object position, Object picked) {
        // picked, and position where it is read, are unboxed, so passing null throws NullPointerException.
        switch (key) {
            case 0: {
                CastMoviesActivity castMoviesActivity = (CastMoviesActivity) target;
                CastMovieModel castMovie = (CastMovieModel) item;

                // The detail panel fills when a movie is picked, and on a TV also on focus.
                if ((Boolean) picked || AppUtils.isTvDevice(castMoviesActivity)) {
                    // The movie is stored on the activity before the views are filled, and
                    // ActionClickListener reads castMovie from there when searching.
                    castMoviesActivity.castMovie = castMovie;
                    castMoviesActivity.overlayView.setVisibility(View.VISIBLE);
                    castMoviesActivity.nameText.setText(castMoviesActivity.castMovie.get_Title());
                    // The same 5-based rating drives both the bar and the formatted rating text.
                    castMoviesActivity.ratingBar.setRating(castMoviesActivity.castMovie.getRating_5based());
                    castMoviesActivity.ratingText.setText(AppUtils.formatRating(String.valueOf(castMoviesActivity.castMovie.getRating_5based())));
                    // The release date string must follow the pattern yyyy-MM-dd HH:mm:ss. Its
                    // milliseconds are offset by XtreamPlayerAPP.lastSyncTime, and only the day
                    // part followed by a space is shown.
                    long releaseTime = AppUtils.parseDate("yyyy-MM-dd HH:mm:ss", castMoviesActivity.castMovie.get_Release_date()).getTime()
                            + XtreamPlayerAPP.lastSyncTime;
                    castMoviesActivity.dateAddedText.setText(new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault()).format(new Date(releaseTime)));
                    castMoviesActivity.movieImage.setAttributes(castMoviesActivity.castMovie.getPoster_path());
                    castMoviesActivity.descriptionText.setText(castMoviesActivity.castMovie.get_Overview());
                    // Glide loads the backdrop asynchronously into the background image, with the
                    // request tied to the activity's lifecycle.
                    Glide.with(castMoviesActivity)
                            .load(castMoviesActivity.castMovie.get_Backdrop_path())
                            .into(castMoviesActivity.backgroundImage);

                    // Requests the movie's videos from TMDB in the app's language.
                    // MoviesResponseCallback with key 1 stores the first result in activity.video,
                    // or closes the activity on failure. On a TV this runs for every focused
                    // movie, so each focus change issues one request.
                    ApiClient.create("https://api.themoviedb.org/3/").getVideos("movie/"
                                    + castMoviesActivity.castMovie.getId()
                                    + "/videos?api_key=" + "YOUR_TMDB_API_KEY"
                                    + "&language=" + AppUtils.getLanguage(castMoviesActivity))
                            .enqueue(new MoviesResponseCallback(castMoviesActivity, 1));
                }

                return null;
            }

            case 1: {
                CatchUpActivity catchUpActivity = (CatchUpActivity) target;
                CategoryModel category = (CategoryModel) item;

                // A pick opens the category's channels, while a focus only remembers the row in
                // focusedRow.
                if ((Boolean) picked) {
                    Intent intent = new Intent(catchUpActivity, CatchUpChannelsActivity.class);
                    intent.putExtra("title", category.getName());
                    intent.putExtra("category_id", category.getId());
                    catchUpActivity.startActivity(intent);
                } else {
                    catchUpActivity.focusedRow = (Integer) position;
                }

                return null;
            }

            case 2: {
                MovieInfoActivity movieInfoActivity = (MovieInfoActivity) target;
                CastModel castModel = (CastModel) item;

                if ((Boolean) picked) {
                    Intent intent = new Intent(movieInfoActivity, CastMoviesActivity.class);
                    // The cast id is sent as a String, so the receiving activity must read it as a
                    // string extra.
                    intent.putExtra("cast_id", String.valueOf(castModel.getId()));
                    movieInfoActivity.startActivity(intent);
                }

                return null;
            }

            case 3: {
                SettingsSecondaryActivity settingsSecondaryActivity = (SettingsSecondaryActivity) target;
                SettingItemModel settingItemModel = (SettingItemModel) item;

                // Recorded for every callback, picked or not, before the pick is handled.
                settingsSecondaryActivity.focusedPosition = (Integer) position;

                if ((Boolean) picked) {
                    String type;
                    // Cases follow the ordinal of the setting's id enum, so reordering that enum's
                    // constants changes which dialog each row opens. Ordinals above 18 do nothing.
                    switch (settingItemModel.getId().ordinal()) {
                        case 0: {
                            DelayedAction action = new DelayedAction(16, settingsSecondaryActivity);
                            new ParentPasswordDialog(settingsSecondaryActivity, action).show();
                            return null;
                        }
                        case 1: {
                            new LiveChannelSettingsDialog(settingsSecondaryActivity).show();
                            return null;
                        }
                        case 2: {
                            new GeneralSettingsDialog(settingsSecondaryActivity).show();
                            return null;
                        }
                        case 3: {
                            OptionsDialog optionsDialog = new OptionsDialog(settingsSecondaryActivity, 1);
                            // Only rows 3 and 4 attach a SettingsDismissListener, with codes 0 and
                            // 1, so closing those two dialogs runs code on the activity; the other
                            // dialogs get none.
                            optionsDialog.setOnDismissListener(new SettingsDismissListener(0, settingsSecondaryActivity));
                            optionsDialog.show();
                            return null;
                        }
                        case 4: {
                            ChangeThemeDialog changeThemeDialog = new ChangeThemeDialog(settingsSecondaryActivity);
                            changeThemeDialog.setOnDismissListener(new SettingsDismissListener(1, settingsSecondaryActivity));
                            changeThemeDialog.show();
                            return null;
                        }
                        case 5: {
                            new SubtitleSettingsDialog(settingsSecondaryActivity).show();
                            return null;
                        }
                        case 6: {
                            // OptionsDialog is built with mode 2 for this row, 0 for the next row
                            // and 1 for row 3.
                            new OptionsDialog(settingsSecondaryActivity, 2).show();
                            return null;
                        }
                        case 7: {
                            new OptionsDialog(settingsSecondaryActivity, 0).show();
                            return null;
                        }
                        case 8: {
                            FragmentManager fragmentManager = settingsSecondaryActivity.getSupportFragmentManager();
                            String tag = "fragment_contact_us";
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // When a fragment under this tag is already registered, nothing new is
                            // shown. The tag must match the one passed to show below.
                            Fragment existing = fragmentManager.findFragmentByTag(tag);
                            if (existing != null) {
                                // Picking this row while the contact fragment is registered
                                // removes it, so repeated picks alternate between showing and
                                // removing it.
                                transaction.remove(existing);
                                transaction.commit();
                                return null;
                            }
                            new ContactUsFragment().show(fragmentManager, tag);
                            return null;
                        }
                        case 9: {
                            // Rows 9 to 11 only choose the category type here; they then leave the
                            // switch and open HiddenCategoriesDialog for that type.
                            type = "live_category";
                            break;
                        }
                        case 10: {
                            type = "vod_category";
                            break;
                        }
                        case 11: {
                            type = "series_category";
                            break;
                        }
                        case 12: {
                            // The recent channels are fetched with an empty search string and the
                            // user's live sort order only to count them. The dialog opens when at
                            // least one exists; otherwise a localized toast reports that there are
                            // none.
                            final int validCount = ContentRepository.getRecentChannels(settingsSecondaryActivity,
                                    "",
                                    AppUtils.getLiveSortOrder(settingsSecondaryActivity)).size();
                            if (validCount > 0) {
                                new StreamSelectDialog(settingsSecondaryActivity, 0).show();
                            } else {
                                ToastUtils.makeText(settingsSecondaryActivity, settingsSecondaryActivity.labels.getNo_recently_channels()).show();
                            }
                            return null;
                        }
                        case 13: {
                            final int validCount = ContentRepository.getRecentMovies(settingsSecondaryActivity,
                                    "",
                                    AppUtils.getMovieSortOrder(settingsSecondaryActivity)).size();
                            if (validCount > 0) {
                                // The mode passed, 0, 1 or 2, matches the kind of recent list
                                // counted just above it.
                                new StreamSelectDialog(settingsSecondaryActivity, 1).show();
                            } else {
                                ToastUtils.makeText(settingsSecondaryActivity, settingsSecondaryActivity.labels.getNo_recently_movies()).show();
                            }
                            return null;
                        }
                        case 14: {
                            // Unlike the channel and movie lookups, the series lookup takes no
                            // search string.
                            final int validCount = ContentRepository.getRecentSeries(settingsSecondaryActivity,
                                    AppUtils.getSeriesSortOrder(settingsSecondaryActivity)).size();
                            if (validCount > 0) {
                                new StreamSelectDialog(settingsSecondaryActivity, 2).show();
                            } else {
                                ToastUtils.makeText(settingsSecondaryActivity, settingsSecondaryActivity.labels.getNo_recently_series()).show();
                            }
                            return null;
                        }
                        case 15: {
                            new BuiltInPlayerSettingsDialog(settingsSecondaryActivity).show();
                            return null;
                        }
                        case 16: {
                            new AccountInfoDialog(settingsSecondaryActivity).show();
                            return null;
                        }
                        case 17: {
                            new UpdateAppDialog(settingsSecondaryActivity).show();
                            return null;
                        }
                        case 18: {
                            MessageDialog messageDialog = new MessageDialog(
                                    settingsSecondaryActivity,
                                    0
                            );
                            // The listener is assigned after construction and before show, so it
                            // is in place before the dialog can be answered.
                            messageDialog.listener = new DialogListener(6, settingsSecondaryActivity, messageDialog);
                            messageDialog.show();
                            return null;
                        }
                        default:
                            return null;
                    }
                    // Reached only from rows 9 to 11, because every other row returns inside the
                    // switch.
                    new HiddenCategoriesDialog(settingsSecondaryActivity, type).show();
                }

                return null;
            }

            case 4: {
                ChangeThemeDialog changeThemeDialog = (ChangeThemeDialog) target;
                AppInfoModel.ThemeModel theme = (AppInfoModel.ThemeModel) item;

                if ((Boolean) picked) {
                    // The chosen theme's url and modal color are kept on the dialog, and the modal
                    // background is repainted from that color at once as a preview.
                    changeThemeDialog.selectedThemeUrl = theme.getUrl();
                    changeThemeDialog.modalColor = theme.getModal_color();

                    ConstraintLayout modalBackground = changeThemeDialog.findViewById(R.id.modal_background);
                    modalBackground.setBackground(ColorUtils.createBackground(
                            changeThemeDialog.getContext(),
                            changeThemeDialog.modalColor
                    ));
                }

                return null;
            }

            case 5: {
                SubtitleColorDialog subtitleColorDialog = (SubtitleColorDialog) target;
                String color = (String) item;

                if ((Boolean) picked) {
                    // Mode 0 sets the text color, and any other mode sets the background. color
                    // must be a string Color.parseColor accepts, such as #RRGGBB.
                    if (subtitleColorDialog.mode == 0) {
                        subtitleColorDialog.prefs.putString("subtitle_color", color);
                        subtitleColorDialog.exampleText.setTextColor(Color.parseColor(color));
                    } else {
                        subtitleColorDialog.prefs.putString("subtitle_background", color);
                        View exampleText = subtitleColorDialog.exampleText;
                        // The background keeps the dialog's alpha and takes only red, green and
                        // blue from the picked color, so alpha 128 with #FF0000 gives argb(128,
                        // 255, 0, 0). The stored preference holds the color string without that
                        // alpha.
                        int alpha = subtitleColorDialog.alpha;
                        int parsedColor = Color.parseColor(color);
                        exampleText.setBackground(new ColorDrawable(
                                Color.argb(alpha, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor))
                        ));
                    }
                }

                return null;
            }

            case 6: {
                ListControlsFragment listControlsFragment = (ListControlsFragment) target;
                EpisodeModel episodeModel = (EpisodeModel) item;
                HideCountdown callbacks = listControlsFragment.callbacks;

                if ((Boolean) picked) {
                    // A pick passes the list position to the player, stops the pending hide task
                    // and the countdown, and then closes the fragment.
                    listControlsFragment.playerController.onTrackSelected((Integer) position);
                    listControlsFragment.handler.removeCallbacks(listControlsFragment.hideControlsTask);
                    callbacks.cancel();
                    listControlsFragment.dismiss();
                } else {
                    // A focus change brings hidden controls back and restarts the countdown by
                    // setting remainingTicks back to totalTicks, so the controls stay visible
                    // while the user browses.
                    if (!listControlsFragment.controlsVisible) {
                        listControlsFragment.showControls(Boolean.TRUE);
                    }
                    callbacks.remainingTicks = callbacks.totalTicks;
                }

                return null;
            }

            case 7: {
                MainMenuController mainMenuController = (MainMenuController) target;
                MenuItemModel menuItem = (MenuItemModel) item;

                if ((Boolean) picked) {
                    // Picking the section that is already selected does nothing. The menu loses
                    // focus only when a different section is chosen.
                    if (menuItem.getId() != mainMenuController.selectedSection) {
                        MenuSection section = menuItem.getId();
                        mainMenuController.setMenuFocused(false);
                        Class<?> cls = null;
                        int id = 0;
                        // Branches follow the ordinal of MenuSection, so reordering its constants
                        // changes what each menu entry does.
                        switch (section.ordinal()) {
                            case 0: {
                                mainMenuController.getActivity().finish();
                                return null;
                            }
                            case 1: {
                                id = R.id.menu_live;
                                break;
                            }
                            case 2: {
                                id = R.id.menu_movie;
                                break;
                            }
                            case 3: {
                                id = R.id.menu_series;
                                break;
                            }
                            case 4: {
                                cls = SearchActivity.class;
                                break;
                            }
                            case 5: {
                                cls = PlayListActivity.class;
                                break;
                            }
                            case 6: {
                                MessageDialog dialog = new MessageDialog(
                                        mainMenuController.getContext(),
                                        4
                                );
                                dialog.listener = new DelayedAction(18, mainMenuController);
                                dialog.show();
                                return null;
                            }
                            case 7: {
                                cls = SettingsSecondaryActivity.class;
                                break;
                            }
                            default:
                                return null;
                        }

                        // Launching an activity this way leaves selectedSection unchanged.
                        if (cls != null) {
                            mainMenuController.startActivity(new Intent(mainMenuController.context, cls));
                            return null;
                        }

                        // At this point id is always one of the three content ids, because every
                        // other section either returned or set cls above.
                        MenuSection currentMenu = mainMenuController.selectedSection;
                        // When a content section is already showing, the controller switches in
                        // place and notifies menuListener. For example, moving from LIVE to the
                        // movie entry sets selectedSection to MOVIES and passes R.id.menu_movie.
                        // Otherwise ContentsActivity opens with the id under selected_menu.
                        if (currentMenu == MenuSection.LIVE
                                || currentMenu == MenuSection.MOVIES
                                || currentMenu == MenuSection.SERIES) {
                            if (id == R.id.menu_live) {
                                mainMenuController.selectedSection = MenuSection.LIVE;
                            } else if (id == R.id.menu_movie) {
                                mainMenuController.selectedSection = MenuSection.MOVIES;
                            } else if (id == R.id.menu_series) {
                                mainMenuController.selectedSection = MenuSection.SERIES;
                            }
                            mainMenuController.menuListener.onMenuSelected(id);
                        } else {
                            Intent intent = new Intent(mainMenuController.context, ContentsActivity.class);
                            intent.putExtra("selected_menu", id);
                            mainMenuController.startActivity(intent);
                        }
                    }
                }

                return null;
            }

            default: {
                LiveTvFragment liveTvFragment = (LiveTvFragment) target;
                CategoryModel categoryModel = (CategoryModel) item;

                if ((Boolean) picked) {
                    // Protected categories open a PIN dialog that is given a MultiTask holding the
                    // fragment and the position, instead of being selected at once. Other
                    // categories are selected right away, and a focus alone does nothing.
                    if (AppUtils.isProtected(categoryModel.getName())) {
                        MultiTask task = new MultiTask(25, liveTvFragment, (Integer) position);
                        new PinDialog(liveTvFragment.context, task).show();
                    } else {
                        liveTvFragment.selectCategory((Integer) position);
                    }
                }

                return null;
            }
        }
    }
}
