package tv.vivo.player.activities;

import com.google.gson.reflect.TypeToken;

import tv.vivo.player.models.SeriesInfoModel;

/** Gson type of the portal's series info, read by SeasonActivity.loadBackground. */
class SeriesInfoTypeToken extends TypeToken<SeriesInfoModel> {
}
