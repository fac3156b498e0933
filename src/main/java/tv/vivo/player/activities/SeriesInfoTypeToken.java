package tv.vivo.player.activities;

import tv.vivo.player.models.SeriesInfoModel;

/** Gson type of the portal's series info, read by SeasonActivity.loadBackground. */
class SeriesInfoTypeToken extends u8.a_2<SeriesInfoModel> {
}
