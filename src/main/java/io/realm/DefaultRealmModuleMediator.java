/*
 * Dispatches Realm storage operations for six model classes to the matching generated proxy,
 * column-info type and table. copyOrUpdate() turns one object into a managed proxy through an
 * OsObjectBuilder and a caller-owned source-to-proxy cache. insert() and insertOrUpdate() write
 * whole lists straight into tables with native setters, tracking written rows in a per-call map
 * from source object to row key. The bulk writers branch on the first element's class and treat
 * the rest as that class. Proxy construction in copyOrUpdate() and newInstance() sits between
 * setting and clearing the thread-local BaseRealm.objectContext.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tv.vivo.player.models.CategoryModel;
import tv.vivo.player.models.EPGChannel;
import tv.vivo.player.models.EpisodeInfoModel;
import tv.vivo.player.models.EpisodeModel;
import tv.vivo.player.models.MovieModel;
import tv.vivo.player.models.SeriesModel;

/**
 * Registered as a Realm module for the six classes in modelClasses. Each per-class method tests
 * the class with equals against each model in turn and, in copyOrUpdate, insert, insertOrUpdate
 * and newInstance, works through the generated proxy type named after that model. A class that
 * matches none of the six ends in RealmProxyMediator.getMissingProxyClassException, except in
 * getClazzImpl, which throws RealmException. The list writers test only the first element's class
 * and cast the later elements to it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The six model classes this mediator handles. Every dispatch method tests exactly these
     * classes, so adding a model means adding it here and adding a branch in copyOrUpdate,
     * createColumnInfo, getClazzImpl, getExpectedObjectSchemaInfoMap, getSimpleClassNameImpl,
     * insert, insertOrUpdate, isEmbedded and newInstance, keeping CategoryModel as the last test.
     */
    public static final Set modelClasses;
    static {
        // Sized for the six classes added below. Iteration order is left to HashSet and does not
        // follow the order of the add calls, so nothing may rely on it.
        HashSet set = new HashSet<>(6);
        set.add(SeriesModel.class);
        set.add(MovieModel.class);
        set.add(EpisodeModel.class);
        set.add(EpisodeInfoModel.class);
        set.add(EPGChannel.class);
        set.add(CategoryModel.class);
        // Wrapped as unmodifiable because getModelClasses() returns this same instance. A caller therefore
        // cannot add or remove classes through it.
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Returns a managed proxy for object in realm. An unfrozen proxy already managed by a Realm on
     * this thread whose configuration has the same canonicalPath comes back as is, and one from
     * another thread throws IllegalArgumentException. Otherwise the cache, which maps source
     * objects to proxies made earlier in the same operation, is consulted, and only a miss builds
     * a new row and proxy. A null object throws NullPointerException at the getClass call, and a
     * class outside the module throws the missing-proxy exception.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel object, HashMap cache, Set flags) {
        // Managed objects are instances of a generated proxy subclass, so their model class is the
        // superclass. Example: a tv_vivo_player_models_MovieModelRealmProxy gives MovieModel,
        // while a plain MovieModel gives MovieModel directly. A subclass of a model that is not a
        // proxy would give that subclass, fail every equals test below and end in the
        // missing-proxy exception.
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        // SeriesModel is tested first. The branches after it compare clazz again in turn, down to
        // CategoryModel as the last case before the exception.
        boolean isSeriesModel = clazz.equals(SeriesModel.class);
        // Configuration, thread id and schema are read once from the target realm. The thread id
        // feeds the cross-thread check, the configuration feeds the same-file check, and the
        // schema feeds every column-info lookup in the branch taken.
        RealmConfiguration configuration = realm.configuration;
        long threadId = realm.threadId;
        // The schema supplies both the typed column info whose keys the builder uses and, later,
        // the column info handed to the object context for the new proxy.
        RealmSchema schema = realm.schema;
        RealmObject realmObject;
        RealmObject proxy;
        Object result;
        if (isSeriesModel) {
            // The column info taken from the schema supplies the column keys numColKey through
            // urlColKey that the builder below writes to.
            SeriesModelColumnInfo columnInfo = (SeriesModelColumnInfo) schema.getColumnInfo(SeriesModel.class);
            // model and realmObject start as the same source object. realmObject is later replaced
            // by the cached or new proxy, while model stays the source whose getters feed the
            // builder.
            SeriesModel model = (SeriesModel) object;
            realmObject = model;
            OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_SeriesModelRealmProxy.expectedObjectSchemaInfo;
            // An object already managed by this Realm is returned unchanged
            if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                RealmObjectProxy proxyObject = (RealmObjectProxy) realmObject;
                // A proxy whose proxy state has no realm is treated like an unmanaged object and
                // copied below. Only one that has a realm reaches the thread and path checks.
                if (proxyObject.realmGet$proxyState().realm != null) {
                    BaseRealm objectRealm = proxyObject.realmGet$proxyState().realm;
                    // Thread ids are compared before canonicalPath, so an object from another
                    // thread throws even when it belongs to the same file.
                    if (objectRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Configurations equal on canonicalPath mean no new row is made and the source
                    // object itself is returned. A proxy from a Realm with a different
                    // configuration on the same thread falls through and is copied like an
                    // unmanaged object.
                    if (objectRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                        // clazz.cast only checks that the object is a SeriesModel. What is
                        // returned is the caller's own managed instance, not a copy.
                        Object managed = clazz.cast(realmObject);
                        return (RealmModel) managed;
                    }
                }
            }
            // BaseRealm.objectContext is a ThreadLocal, so the context taken from it belongs to
            // the calling thread. The set and clear calls below therefore affect only proxy
            // construction on this thread.
            ThreadLocal contextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) contextHolder.get();
            // cache is owned by the caller and shared across the calls of one copy operation. Its
            // keys are source objects and its values the proxies already made for them. Example:
            // copying the same unmanaged SeriesModel twice with one cache returns the proxy from
            // the first call on the second call, and no second row is made.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(realmObject);
            if (cachedProxy != null) {
                // A hit skips the builder entirely, so the cached proxy is returned with the
                // column values it got when first copied. Changes made to the source object since
                // then are not written.
                realmObject = (SeriesModel) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmObject);
                if (cachedCopy != null) {
                    realmObject = (SeriesModel) cachedCopy;
                } else {
                    // Looked up for each object copied. The bulk writers insert() and insertOrUpdate() fetch the
                    // table once per list instead.
                    Table table = realm.getTable(SeriesModel.class);
                    // flags are passed to the builder unchanged. This method reads nothing from
                    // them itself.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // SeriesModel writes 21 columns, num through url. A field added to SeriesModel
                    // must also be written here, in both passes of insert() and in both passes of insertOrUpdate(),
                    // five places in all, each using the same columnInfo field.
                    builder.addInteger(columnInfo.numColKey, model.realmGet$num());
                    // Each add pairs a column key from columnInfo with the matching getter on the
                    // source. The row itself is produced by createNewObject, after all 21 values
                    // have been handed over.
                    builder.addString(columnInfo.nameColKey, model.realmGet$name());
                    builder.addString(columnInfo.stream_typeColKey, model.realmGet$stream_type());
                    builder.addString(columnInfo.series_idColKey, model.realmGet$series_id());
                    builder.addString(columnInfo.stream_iconColKey, model.realmGet$stream_icon());
                    builder.addString(columnInfo.youtubeColKey, model.realmGet$youtube());
                    builder.addString(columnInfo.plotColKey, model.realmGet$plot());
                    builder.addString(columnInfo.castColKey, model.realmGet$cast());
                    builder.addString(columnInfo.directorColKey, model.realmGet$director());
                    builder.addString(columnInfo.genreColKey, model.realmGet$genre());
                    builder.addString(columnInfo.releaseDateColKey, model.realmGet$releaseDate());
                    builder.addString(columnInfo.ratingColKey, model.realmGet$rating());
                    // rating_5based is the only float column of SeriesModel and the only value
                    // added here with addFloat.
                    builder.addFloat(columnInfo.rating_5basedColKey, model.realmGet$rating_5based());
                    builder.addString(columnInfo.category_idColKey, model.realmGet$category_id());
                    builder.addString(columnInfo.backdrop_urlColKey, model.realmGet$backdrop_url());
                    builder.addString(columnInfo.last_modifiedColKey, model.realmGet$last_modified());
                    // The three booleans are added from their getters as they are. They have no
                    // null handling in this path.
                    builder.addBoolean(columnInfo.is_watchedColKey, model.realmGet$is_watched());
                    builder.addBoolean(columnInfo.is_favoriteColKey, model.realmGet$is_favorite());
                    builder.addBoolean(columnInfo.is_recentColKey, model.realmGet$is_recent());
                    builder.addString(columnInfo.category_nameColKey, model.realmGet$category_name());
                    builder.addString(columnInfo.urlColKey, model.realmGet$url());
                    // createNewObject yields the row for the new object. The proxy made below is
                    // bound to this row, so every add must come before this call.
                    UncheckedRow row = builder.createNewObject();
                    // This is the same thread-local lookup as currentContext above, so both names
                    // refer to this thread's context object.
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                    // The context is set just before new
                    // tv_vivo_player_models_SeriesModelRealmProxy() and cleared just after, the
                    // same bracket newInstance() puts around proxy construction. Here it is passed
                    // false and an empty list, where newInstance() passes the caller's
                    // acceptDefaultValue and excludeFields. Clearing right away keeps this row from
                    // staying in the thread-local context for the next construction on this thread.
                    objectContext.set(realm, row, schema.getColumnInfo(SeriesModel.class), false, Collections.emptyList());
                    // The proxy constructor takes no arguments. Its construction relies on the
                    // realm, row and column info placed in the context on the previous line, which
                    // is why the set call cannot move after it.
                    proxy = new tv_vivo_player_models_SeriesModelRealmProxy();
                    objectContext.clear();
                    // realmObject still holds the source at this point, so the cache maps source
                    // to proxy. Doing the put after the reassignment below would map the proxy to
                    // itself, and a later copy of the same source would then build a second row.
                    cache.put(realmObject, proxy);
                    realmObject = proxy;
                }
            }
        } else if (clazz.equals(MovieModel.class)) {
            // Same flow as the SeriesModel branch: managed shortcut, cache lookup, then a builder
            // over MovieModel's own 19 columns.
            MovieModelColumnInfo columnInfo = (MovieModelColumnInfo) schema.getColumnInfo(MovieModel.class);
            MovieModel model = (MovieModel) object;
            realmObject = model;
            OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_MovieModelRealmProxy.expectedObjectSchemaInfo;
            // A frozen proxy skips the shortcut even when it belongs to this file, so it is copied
            // into a new row like an unmanaged object.
            if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                RealmObjectProxy proxyObject = (RealmObjectProxy) realmObject;
                if (proxyObject.realmGet$proxyState().realm != null) {
                    BaseRealm objectRealm = proxyObject.realmGet$proxyState().realm;
                    if (objectRealm.threadId != threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Equal canonicalPath is the only same-file test, so two Realm instances on
                    // this thread whose configurations share that path count as one here.
                    if (objectRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                        Object managed = clazz.cast(realmObject);
                        return (RealmModel) managed;
                    }
                }
            }
            ThreadLocal contextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) contextHolder.get();
            // A cached MovieModel proxy is returned as found. No column of it is rewritten from
            // the source.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(realmObject);
            if (cachedProxy != null) {
                realmObject = (MovieModel) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmObject);
                if (cachedCopy != null) {
                    realmObject = (MovieModel) cachedCopy;
                } else {
                    // The table comes from realm.getTable for MovieModel, and the builder created
                    // on it serves this one object only.
                    Table table = realm.getTable(MovieModel.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // MovieModel writes 19 columns, num through url. progress and time go through
                    // addInteger, and the three flags is_locked, is_favorite and is_recent through
                    // addBoolean.
                    builder.addInteger(columnInfo.numColKey, model.realmGet$num());
                    // Strings are handed to the builder as the getters return them, null included.
                    // No string column is skipped in this path, unlike the null checks in
                    // insert().
                    builder.addString(columnInfo.nameColKey, model.realmGet$name());
                    builder.addString(columnInfo.stream_typeColKey, model.realmGet$stream_type());
                    builder.addString(columnInfo.stream_idColKey, model.realmGet$stream_id());
                    builder.addString(columnInfo.stream_iconColKey, model.realmGet$stream_icon());
                    builder.addString(columnInfo.extensionColKey, model.realmGet$extension());
                    builder.addString(columnInfo.typeColKey, model.realmGet$type());
                    builder.addString(columnInfo.ratingColKey, model.realmGet$rating());
                    builder.addString(columnInfo.category_idColKey, model.realmGet$category_id());
                    builder.addString(columnInfo.custom_sidColKey, model.realmGet$custom_sid());
                    builder.addString(columnInfo.addedColKey, model.realmGet$added());
                    builder.addString(columnInfo.backdrop_urlColKey, model.realmGet$backdrop_url());
                    // progress and time are added with addInteger, their getter values going in
                    // unchanged.
                    builder.addInteger(columnInfo.progressColKey, model.realmGet$progress());
                    builder.addInteger(columnInfo.timeColKey, model.realmGet$time());
                    // is_locked, is_favorite and is_recent are added in that order, after time and
                    // before category_name, the same order insert() writes them in.
                    builder.addBoolean(columnInfo.is_lockedColKey, model.realmGet$is_locked());
                    builder.addBoolean(columnInfo.is_favoriteColKey, model.realmGet$is_favorite());
                    builder.addBoolean(columnInfo.is_recentColKey, model.realmGet$is_recent());
                    builder.addString(columnInfo.category_nameColKey, model.realmGet$category_name());
                    builder.addString(columnInfo.urlColKey, model.realmGet$url());
                    // Row creation again comes before proxy construction. The context set below
                    // needs this row, so the proxy cannot be made first.
                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                    // Same context bracket as in the SeriesModel branch: set, construct new
                    // tv_vivo_player_models_MovieModelRealmProxy(), clear.
                    objectContext.set(realm, row, schema.getColumnInfo(MovieModel.class), false, Collections.emptyList());
                    proxy = new tv_vivo_player_models_MovieModelRealmProxy();
                    objectContext.clear();
                    // The source-to-proxy entry is recorded before realmObject is switched to the
                    // proxy, for the same reason as in the SeriesModel branch.
                    cache.put(realmObject, proxy);
                    realmObject = proxy;
                }
            }
        } else {
            // EpisodeModel has its own nested path that ends in its own return, because the link
            // to EpisodeInfoModel can only be set once the proxy exists. The shared cast at the
            // end of the method is never reached from here.
            if (clazz.equals(EpisodeModel.class)) {
                EpisodeModelColumnInfo columnInfo = (EpisodeModelColumnInfo) schema.getColumnInfo(EpisodeModel.class);
                // In this branch model alone carries both roles: it is the source until a cache
                // hit or the new proxy replaces it, and then it is the result.
                EpisodeModel model = (EpisodeModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EpisodeModelRealmProxy.expectedObjectSchemaInfo;
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                    RealmObjectProxy proxyObject = (RealmObjectProxy) model;
                    if (proxyObject.realmGet$proxyState().realm != null) {
                        BaseRealm objectRealm = proxyObject.realmGet$proxyState().realm;
                        if (objectRealm.threadId != threadId) {
                            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        }
                        if (objectRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                            Object managed = clazz.cast(model);
                            return (RealmModel) managed;
                        }
                    }
                }
                ThreadLocal contextHolder = BaseRealm.objectContext;
                BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                // A cache hit reuses the earlier episode proxy together with whatever episode-info
                // link it was given when first copied.
                RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(model);
                if (cachedProxy != null) {
                    model = (EpisodeModel) cachedProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(model);
                    if (cachedCopy != null) {
                        model = (EpisodeModel) cachedCopy;
                    } else {
                        Table table = realm.getTable(EpisodeModel.class);
                        // The episodeInfoModel column is not passed to the builder. It holds the
                        // link, which is set on the new proxy only after the row exists. The other
                        // eleven columns, stream_id to container_extension and seasonId to pro, go
                        // through the builder.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // stream_id, title and container_extension are added first, and seasonId
                        // onward follow. This keeps the order insert() uses on either side of its
                        // link column.
                        builder.addString(columnInfo.stream_idColKey, model.realmGet$stream_id());
                        builder.addString(columnInfo.titleColKey, model.realmGet$title());
                        builder.addString(columnInfo.container_extensionColKey, model.realmGet$container_extension());
                        builder.addString(columnInfo.seasonIdColKey, model.realmGet$seasonId());
                        builder.addString(columnInfo.season_nameColKey, model.realmGet$season_name());
                        builder.addString(columnInfo.series_nameColKey, model.realmGet$series_name());
                        // is_watched is the only boolean in EpisodeModel and is added between
                        // series_name and category_name.
                        builder.addBoolean(columnInfo.is_watchedColKey, model.realmGet$is_watched());
                        builder.addString(columnInfo.category_nameColKey, model.realmGet$category_name());
                        builder.addString(columnInfo.urlColKey, model.realmGet$url());
                        builder.addString(columnInfo.stream_iconColKey, model.realmGet$stream_icon());
                        // pro is the only integer column in EpisodeModel and is the last value
                        // handed to the builder.
                        builder.addInteger(columnInfo.proColKey, model.realmGet$pro());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        objectContext.set(realm, row, schema.getColumnInfo(EpisodeModel.class), false, Collections.emptyList());
                        // The proxy is kept in a variable of its own proxy type, not RealmObject,
                        // because realmSet$episodeInfoModel is called on it below. Until that call
                        // the new row has values in eleven columns and nothing in its link column.
                        tv_vivo_player_models_EpisodeModelRealmProxy episodeProxy = new tv_vivo_player_models_EpisodeModelRealmProxy();
                        objectContext.clear();
                        // The episode goes into the cache before its episode info is copied. Any
                        // lookup of this same source episode made during that nested copy then
                        // finds the new proxy instead of starting a second one.
                        cache.put(model, episodeProxy);
                        // The linked episode info is copied as well, or taken from the cache
                        EpisodeInfoModel episodeInfo = model.realmGet$episodeInfoModel();
                        EpisodeInfoModel episodeInfoCopy;
                        // A null link stays null on the copy; the EpisodeInfoModel proxy's
                        // copyOrUpdate is not called.
                        if (episodeInfo == null) {
                            episodeInfoCopy = null;
                        } else {
                            // An episode info already in cache is reused as the link target. Only
                            // one missing from the cache is passed to the EpisodeInfoModel proxy's
                            // copyOrUpdate, with its column info, the same cache and the same
                            // flags.
                            EpisodeInfoModel cachedEpisodeInfo = (EpisodeInfoModel) cache.get(episodeInfo);
                            // Example: two unmanaged episodes that share one EpisodeInfoModel
                            // instance are copied with one cache. If the nested copyOrUpdate for
                            // the first episode records that info in the cache, the second episode
                            // finds it there and links to the same managed info instead of
                            // creating another row.
                            episodeInfoCopy = cachedEpisodeInfo != null ? cachedEpisodeInfo
                                    : tv_vivo_player_models_EpisodeInfoModelRealmProxy.copyOrUpdate(realm, (EpisodeInfoModelColumnInfo) schema.getColumnInfo(EpisodeInfoModel.class), episodeInfo, cache, flags);
                        }
                        // Written through the proxy's setter, so the link lands in the new row's
                        // episodeInfoModel column.
                        episodeProxy.realmSet$episodeInfoModel(episodeInfoCopy);
                        // From here on model names the proxy, which is what the cast below
                        // returns.
                        model = episodeProxy;
                    }
                }
                // Both a cache hit and a new copy end here. The managed shortcut above has already
                // returned before this point.
                result = clazz.cast(model);
                return (RealmModel) result;
            }
            if (clazz.equals(EpisodeInfoModel.class)) {
                // EpisodeInfoModel is handed whole to the EpisodeInfoModel proxy's copyOrUpdate
                // with its column info, the cache and flags. This method adds nothing to the result
                // but the cast.
                result = clazz.cast(tv_vivo_player_models_EpisodeInfoModelRealmProxy.copyOrUpdate(realm, (EpisodeInfoModelColumnInfo) schema.getColumnInfo(EpisodeInfoModel.class), (EpisodeInfoModel) object, cache, flags));
                return (RealmModel) result;
            }
            // EPGChannel follows the SeriesModel pattern with its own 21 columns. It is tested
            // only after EpisodeModel and EpisodeInfoModel, both of which return from inside their
            // own branches.
            if (clazz.equals(EPGChannel.class)) {
                EPGChannelColumnInfo columnInfo = (EPGChannelColumnInfo) schema.getColumnInfo(EPGChannel.class);
                // channel keeps the source for the getters, while realmObject moves on to the
                // proxy.
                EPGChannel channel = (EPGChannel) object;
                realmObject = channel;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EPGChannelRealmProxy.expectedObjectSchemaInfo;
                if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                    RealmObjectProxy proxyObject = (RealmObjectProxy) realmObject;
                    if (proxyObject.realmGet$proxyState().realm != null) {
                        BaseRealm objectRealm = proxyObject.realmGet$proxyState().realm;
                        if (objectRealm.threadId != threadId) {
                            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        }
                        if (objectRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                            Object managed = clazz.cast(realmObject);
                            return (RealmModel) managed;
                        }
                    }
                }
                ThreadLocal contextHolder = BaseRealm.objectContext;
                BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                // A cache hit returns the earlier channel proxy unchanged.
                RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(realmObject);
                if (cachedProxy != null) {
                    realmObject = (EPGChannel) cachedProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmObject);
                    if (cachedCopy != null) {
                        realmObject = (EPGChannel) cachedCopy;
                    } else {
                        Table table = realm.getTable(EPGChannel.class);
                        // EPGChannel writes 21 columns, num through selected, mixing strings, three
                        // booleans is_locked to is_recent, three integers recent_pos to channelID
                        // and the boolean selected. Keep this
                        // order in step with insert() and insertOrUpdate().
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // num is added first with addInteger. The builder calls follow the same
                        // column order insert() uses for this class.
                        builder.addInteger(columnInfo.numColKey, channel.realmGet$num());
                        builder.addString(columnInfo.nameColKey, channel.realmGet$name());
                        builder.addString(columnInfo.stream_typeColKey, channel.realmGet$stream_type());
                        builder.addString(columnInfo.stream_idColKey, channel.realmGet$stream_id());
                        builder.addString(columnInfo.stream_iconColKey, channel.realmGet$stream_icon());
                        // Id is a separate column with its own getter, realmGet$Id with a capital
                        // I, and its own key IdColKey, distinct from num, stream_id and channelID.
                        builder.addString(columnInfo.IdColKey, channel.realmGet$Id());
                        builder.addString(columnInfo.addedColKey, channel.realmGet$added());
                        builder.addString(columnInfo.category_idColKey, channel.realmGet$category_id());
                        builder.addString(columnInfo.custom_sidColKey, channel.realmGet$custom_sid());
                        builder.addString(columnInfo.tv_archiveColKey, channel.realmGet$tv_archive());
                        builder.addString(columnInfo.direct_sourceColKey, channel.realmGet$direct_source());
                        builder.addString(columnInfo.tv_archive_durationColKey, channel.realmGet$tv_archive_duration());
                        builder.addString(columnInfo.urlColKey, channel.realmGet$url());
                        builder.addString(columnInfo.category_nameColKey, channel.realmGet$category_name());
                        builder.addBoolean(columnInfo.is_lockedColKey, channel.realmGet$is_locked());
                        builder.addBoolean(columnInfo.is_favoriteColKey, channel.realmGet$is_favorite());
                        builder.addBoolean(columnInfo.is_recentColKey, channel.realmGet$is_recent());
                        // recent_pos, cell and channelID are integers. selected, the last of the
                        // 21 columns, is a boolean again.
                        builder.addInteger(columnInfo.recent_posColKey, channel.realmGet$recent_pos());
                        builder.addInteger(columnInfo.cellColKey, channel.realmGet$cell());
                        builder.addInteger(columnInfo.channelIDColKey, channel.realmGet$channelID());
                        builder.addBoolean(columnInfo.selectedColKey, channel.realmGet$selected());
                        // From here the channel row exists with all 21 values in place, before any
                        // proxy is bound to it.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        // Set before new tv_vivo_player_models_EPGChannelRealmProxy() and cleared
                        // right after, so this row is bound only to that one proxy.
                        objectContext.set(realm, row, schema.getColumnInfo(EPGChannel.class), false, Collections.emptyList());
                        proxy = new tv_vivo_player_models_EPGChannelRealmProxy();
                        objectContext.clear();
                        // The cache entry is written before the switch to the proxy, so its key
                        // stays the source channel.
                        cache.put(realmObject, proxy);
                        realmObject = proxy;
                    }
                }
            } else {
                // CategoryModel is the last class tested, so this inequality marks the module's
                // boundary. Any other class throws the missing-proxy exception here, before any
                // schema lookup for it happens.
                if (!clazz.equals(CategoryModel.class)) {
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
                CategoryModelColumnInfo columnInfo = (CategoryModelColumnInfo) schema.getColumnInfo(CategoryModel.class);
                CategoryModel model = (CategoryModel) object;
                realmObject = model;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_CategoryModelRealmProxy.expectedObjectSchemaInfo;
                if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                    RealmObjectProxy proxyObject = (RealmObjectProxy) realmObject;
                    if (proxyObject.realmGet$proxyState().realm != null) {
                        BaseRealm objectRealm = proxyObject.realmGet$proxyState().realm;
                        if (objectRealm.threadId != threadId) {
                            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                        }
                        if (objectRealm.configuration.canonicalPath.equals(configuration.canonicalPath)) {
                            Object managed = clazz.cast(realmObject);
                            return (RealmModel) managed;
                        }
                    }
                }
                ThreadLocal contextHolder = BaseRealm.objectContext;
                BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                // A cache hit reuses the earlier category proxy.
                RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(realmObject);
                if (cachedProxy != null) {
                    realmObject = (CategoryModel) cachedProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(realmObject);
                    if (cachedCopy != null) {
                        realmObject = (CategoryModel) cachedCopy;
                    } else {
                        Table table = realm.getTable(CategoryModel.class);
                        // CategoryModel writes seven columns, id through type. isHidden and
                        // isCustomCategory are booleans, items_size and epg_channels integers, and
                        // the rest strings.
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // id, name and type are the category's three string columns and are added
                        // as their getters return them.
                        builder.addString(columnInfo.idColKey, model.realmGet$id());
                        builder.addString(columnInfo.nameColKey, model.realmGet$name());
                        // isHidden and isCustomCategory go through addBoolean, and items_size and
                        // epg_channels through addInteger.
                        builder.addBoolean(columnInfo.isHiddenColKey, model.realmGet$isHidden());
                        builder.addBoolean(columnInfo.isCustomCategoryColKey, model.realmGet$isCustomCategory());
                        builder.addInteger(columnInfo.items_sizeColKey, model.realmGet$items_size());
                        builder.addInteger(columnInfo.epg_channelsColKey, model.realmGet$epg_channels());
                        builder.addString(columnInfo.typeColKey, model.realmGet$type());
                        // After seven values have been added, the row is created in one step.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                        // Same context bracket as the other branches, around new
                        // tv_vivo_player_models_CategoryModelRealmProxy().
                        objectContext.set(realm, row, schema.getColumnInfo(CategoryModel.class), false, Collections.emptyList());
                        proxy = new tv_vivo_player_models_CategoryModelRealmProxy();
                        objectContext.clear();
                        // Same ordering rule: the source category becomes the cache key before
                        // realmObject points at the proxy.
                        cache.put(realmObject, proxy);
                        realmObject = proxy;
                    }
                }
            }
        }
        // Reached by the SeriesModel, MovieModel, EPGChannel and CategoryModel branches after
        // either a cache hit or a new copy. clazz.cast checks the proxy against the model class
        // resolved at the start.
        result = clazz.cast(realmObject);
        return (RealmModel) result;
    }

    /**
     * Builds the ColumnInfo for one model class from schemaInfo. A null class throws
     * NullPointerException with a message, an unknown class throws the missing-proxy exception,
     * and each known class gets a fresh instance of its own ColumnInfo type. The casts in
     * copyOrUpdate, insert and insertOrUpdate expect exactly these types back from
     * schema.getColumnInfo.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class clazz, OsSchemaInfo schemaInfo) {
        // The null test comes first because every test below calls equals on clazz.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (clazz.equals(SeriesModel.class)) {
            OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_SeriesModelRealmProxy.expectedObjectSchemaInfo;
            // schemaInfo is handed to the constructor as is. This method only chooses which
            // ColumnInfo type to build.
            return new SeriesModelColumnInfo(schemaInfo);
        }
        if (clazz.equals(MovieModel.class)) {
            OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_MovieModelRealmProxy.expectedObjectSchemaInfo;
            return new MovieModelColumnInfo(schemaInfo);
        }
        if (clazz.equals(EpisodeModel.class)) {
            OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EpisodeModelRealmProxy.expectedObjectSchemaInfo;
            return new EpisodeModelColumnInfo(schemaInfo);
        }
        if (clazz.equals(EpisodeInfoModel.class)) {
            OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EpisodeInfoModelRealmProxy.expectedObjectSchemaInfo;
            return new EpisodeInfoModelColumnInfo(schemaInfo);
        }
        if (clazz.equals(EPGChannel.class)) {
            OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EPGChannelRealmProxy.expectedObjectSchemaInfo;
            return new EPGChannelColumnInfo(schemaInfo);
        }
        // CategoryModel is tested last here, as in every dispatch in this class, and any other
        // class throws.
        if (!clazz.equals(CategoryModel.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_CategoryModelRealmProxy.expectedObjectSchemaInfo;
        return new CategoryModelColumnInfo(schemaInfo);
    }

    /**
     * Maps a simple class name to its model class, the inverse of getSimpleClassNameImpl(). The
     * strings must match getSimpleClassNameImpl() exactly, or a name produced by
     * getSimpleClassNameImpl() cannot be resolved. Example: getSimpleClassNameImpl(EPGChannel.class)
     * returns "EPGChannel", and getClazzImpl("EPGChannel") returns EPGChannel.class.
     */
    @Override
    public final Class getClazzImpl(String className) {
        // Both a null name and an empty name throw NullPointerException with the same message used
        // for a null class elsewhere. A non-empty unknown name falls through to the RealmException
        // below instead.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        // Matching is exact and case-sensitive, so "seriesmodel" matches no branch and ends in the
        // RealmException.
        if (className.equals("SeriesModel")) {
            return SeriesModel.class;
        }
        if (className.equals("MovieModel")) {
            return MovieModel.class;
        }
        if (className.equals("EpisodeModel")) {
            return EpisodeModel.class;
        }
        if (className.equals("EpisodeInfoModel")) {
            return EpisodeInfoModel.class;
        }
        // "EPGChannel" keeps the capital letters of the class's simple name, since only an exact
        // match returns a class.
        if (className.equals("EPGChannel")) {
            return EPGChannel.class;
        }
        if (!className.equals("CategoryModel")) {
            // Example: getClazzImpl("Foo") throws RealmException with the message 'Foo' is not
            // part of the schema for this Realm.
            throw new RealmException(String.format("'%s' is not part of the schema for this Realm.", className));
        }
        return CategoryModel.class;
    }

    /**
     * Builds a new map on every call from each model class to its proxy's
     * expectedObjectSchemaInfo. Changes a caller makes to the returned map therefore do not reach
     * later calls.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // Six entries, one per class in modelClasses. A model added to the module needs an entry
        // here as well.
        HashMap map = new HashMap<>(6);
        map.put(SeriesModel.class, tv_vivo_player_models_SeriesModelRealmProxy.expectedObjectSchemaInfo);
        map.put(MovieModel.class, tv_vivo_player_models_MovieModelRealmProxy.expectedObjectSchemaInfo);
        map.put(EpisodeModel.class, tv_vivo_player_models_EpisodeModelRealmProxy.expectedObjectSchemaInfo);
        map.put(EpisodeInfoModel.class, tv_vivo_player_models_EpisodeInfoModelRealmProxy.expectedObjectSchemaInfo);
        map.put(EPGChannel.class, tv_vivo_player_models_EPGChannelRealmProxy.expectedObjectSchemaInfo);
        map.put(CategoryModel.class, tv_vivo_player_models_CategoryModelRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    /**
     * Returns the shared unmodifiable set held in the static field, not a copy. Attempts to mutate
     * it throw UnsupportedOperationException.
     */
    @Override
    public final Set getModelClasses() {
        return modelClasses;
    }

    /**
     * Returns the simple name of a model class, the exact inverse of getClazzImpl(); both lists must
     * change together. A null class throws NullPointerException from the first equals call, without
     * the message createColumnInfo() and getClazzImpl() use. A class outside the module throws the
     * missing-proxy exception.
     */
    @Override
    public final String getSimpleClassNameImpl(Class clazz) {
        // Each test uses equals, so only the exact model class matches. Passing a proxy class
        // instead of its model class ends in the missing-proxy exception.
        if (clazz.equals(SeriesModel.class)) {
            return "SeriesModel";
        }
        if (clazz.equals(MovieModel.class)) {
            return "MovieModel";
        }
        if (clazz.equals(EpisodeModel.class)) {
            return "EpisodeModel";
        }
        if (clazz.equals(EpisodeInfoModel.class)) {
            return "EpisodeInfoModel";
        }
        if (clazz.equals(EPGChannel.class)) {
            return "EPGChannel";
        }
        if (!clazz.equals(CategoryModel.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return "CategoryModel";
    }

    /**
     * Writes each object of objects as a new row, reading values from the getters and storing them
     * with the Table native setters instead of an OsObjectBuilder. objectCache maps each written
     * source object to its row key. This lets the loop skip repeated objects and lets an
     * EpisodeInfoModel that is already keyed be linked without writing it again. Dispatch uses the
     * first element's class, and later elements are cast to it. Null strings and a null link are
     * left unwritten.
     */
    @Override
    public final void insert(Realm realm, List objects) {
        // A null list throws NullPointerException here, before anything is written.
        Iterator iterator = objects.iterator();
        // Sized to the list length, one possible entry per element. It is created fresh for each
        // call and is not returned.
        HashMap objectCache = new HashMap<>(objects.size());
        // An empty list ends the method without touching any table.
        if (iterator.hasNext()) {
            RealmModel object = (RealmModel) iterator.next();
            Class superclass;
            // Same model-class resolution as copyOrUpdate: a proxy's superclass, otherwise the
            // object's own class.
            if (object instanceof RealmObjectProxy) {
                superclass = object.getClass().getSuperclass();
            } else {
                superclass = object.getClass();
            }
            // The first object is handled on its own here, before the loop further down deals with
            // the rest.
            if (superclass.equals(SeriesModel.class)) {
                SeriesModel model = (SeriesModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_SeriesModelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                // A managed, unfrozen proxy whose Realm has a configuration equal on canonicalPath
                // gets no new row. A frozen one, or one without a Realm, is written as a new row like a
                // plain object.
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)
                        && (proxy = (RealmObjectProxy) model).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // A first object that is already managed in this file gets no new row and no
                    // objectCache entry. Only managed objects met in the loop below are entered
                    // with their existing key.
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    // The table, its native pointer and the column info are looked up here for the
                    // first object alone. The loop below looks them up again for the remaining
                    // elements.
                    Table table = realm.getTable(SeriesModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    SeriesModelColumnInfo columnInfo = (SeriesModelColumnInfo) realm.schema.getColumnInfo(SeriesModel.class);
                    // OsObject.createRow adds a new row to the table and returns its key, which
                    // every native setter below targets.
                    long objKey = OsObject.createRow(table);
                    // The source object becomes an objectCache key right after its row is created,
                    // before any column value is written.
                    objectCache.put(model, objKey);
                    // num is written with nativeSetLong whatever its value, since it has no null
                    // case.
                    Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, model.realmGet$num(), false);
                    // A null name skips the setter, so the column keeps whatever value the row got
                    // from createRow. The same skip applies to each string column below.
                    String name = model.realmGet$name();
                    if (name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
                    }
                    String streamType = model.realmGet$stream_type();
                    if (streamType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_typeColKey, objKey, streamType, false);
                    }
                    String seriesId = model.realmGet$series_id();
                    if (seriesId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.series_idColKey, objKey, seriesId, false);
                    }
                    String streamIcon = model.realmGet$stream_icon();
                    if (streamIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_iconColKey, objKey, streamIcon, false);
                    }
                    String youtube = model.realmGet$youtube();
                    if (youtube != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.youtubeColKey, objKey, youtube, false);
                    }
                    String plot = model.realmGet$plot();
                    if (plot != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.plotColKey, objKey, plot, false);
                    }
                    String cast = model.realmGet$cast();
                    if (cast != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.castColKey, objKey, cast, false);
                    }
                    String director = model.realmGet$director();
                    if (director != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.directorColKey, objKey, director, false);
                    }
                    String genre = model.realmGet$genre();
                    if (genre != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, objKey, genre, false);
                    }
                    String releaseDate = model.realmGet$releaseDate();
                    if (releaseDate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.releaseDateColKey, objKey, releaseDate, false);
                    }
                    String rating = model.realmGet$rating();
                    if (rating != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ratingColKey, objKey, rating, false);
                    }
                    // rating_5based goes through nativeSetFloat. Changing its column type means
                    // changing the setter here, in the loop below, in both passes of insertOrUpdate(), and the
                    // builder call in copyOrUpdate().
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_5basedColKey, objKey, model.realmGet$rating_5based(), false);
                    String categoryId = model.realmGet$category_id();
                    if (categoryId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, objKey, categoryId, false);
                    }
                    String backdropUrl = model.realmGet$backdrop_url();
                    if (backdropUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.backdrop_urlColKey, objKey, backdropUrl, false);
                    }
                    String lastModified = model.realmGet$last_modified();
                    if (lastModified != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.last_modifiedColKey, objKey, lastModified, false);
                    }
                    // The three flags go in unconditionally, after last_modified and before
                    // category_name, in the same order copyOrUpdate adds them.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_watchedColKey, objKey, model.realmGet$is_watched(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, model.realmGet$is_favorite(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, model.realmGet$is_recent(), false);
                    String categoryName = model.realmGet$category_name();
                    if (categoryName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.category_nameColKey, objKey, categoryName, false);
                    }
                    // url is the last SeriesModel column written for the first object, and a null
                    // url leaves that column as created.
                    String url = model.realmGet$url();
                    if (url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, url, false);
                    }
                }
            } else if (superclass.equals(MovieModel.class)) {
                // MovieModel: 19 columns num through url, with progress and time as longs and three
                // flags written unconditionally.
                MovieModel model = (MovieModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_MovieModelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)
                        && (proxy = (RealmObjectProxy) model).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    Table table = realm.getTable(MovieModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    MovieModelColumnInfo columnInfo = (MovieModelColumnInfo) realm.schema.getColumnInfo(MovieModel.class);
                    long objKey = OsObject.createRow(table);
                    objectCache.put(model, objKey);
                    // num comes first, then the eleven strings up to backdrop_url, each written
                    // only when it is non-null.
                    Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, model.realmGet$num(), false);
                    String name = model.realmGet$name();
                    if (name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
                    }
                    String streamType = model.realmGet$stream_type();
                    if (streamType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_typeColKey, objKey, streamType, false);
                    }
                    String streamId = model.realmGet$stream_id();
                    if (streamId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_idColKey, objKey, streamId, false);
                    }
                    String streamIcon = model.realmGet$stream_icon();
                    if (streamIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_iconColKey, objKey, streamIcon, false);
                    }
                    String extension = model.realmGet$extension();
                    if (extension != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.extensionColKey, objKey, extension, false);
                    }
                    String type = model.realmGet$type();
                    if (type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, type, false);
                    }
                    String rating = model.realmGet$rating();
                    if (rating != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.ratingColKey, objKey, rating, false);
                    }
                    String categoryId = model.realmGet$category_id();
                    if (categoryId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, objKey, categoryId, false);
                    }
                    String customSid = model.realmGet$custom_sid();
                    if (customSid != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.custom_sidColKey, objKey, customSid, false);
                    }
                    String added = model.realmGet$added();
                    if (added != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.addedColKey, objKey, added, false);
                    }
                    String backdropUrl = model.realmGet$backdrop_url();
                    if (backdropUrl != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.backdrop_urlColKey, objKey, backdropUrl, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, model.realmGet$progress(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, objKey, model.realmGet$time(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, objKey, model.realmGet$is_locked(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, model.realmGet$is_favorite(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, model.realmGet$is_recent(), false);
                    String categoryName = model.realmGet$category_name();
                    if (categoryName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.category_nameColKey, objKey, categoryName, false);
                    }
                    String url = model.realmGet$url();
                    if (url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, url, false);
                    }
                }
            } else if (superclass.equals(EpisodeModel.class)) {
                EpisodeModel model = (EpisodeModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EpisodeModelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)
                        && (proxy = (RealmObjectProxy) model).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    // EpisodeModel rows hold twelve columns. The link in column episodeInfoModel
                    // sits between the string columns container_extension and seasonId.
                    Table table = realm.getTable(EpisodeModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    EpisodeModelColumnInfo columnInfo = (EpisodeModelColumnInfo) realm.schema.getColumnInfo(EpisodeModel.class);
                    // The episode's row is created before its link target is resolved, so the
                    // episode's own key is fixed and cached before any episode-info row is
                    // written.
                    long objKey = OsObject.createRow(table);
                    objectCache.put(model, objKey);
                    // stream_id, title and container_extension are written before the link, and
                    // seasonId onward after it.
                    String streamId = model.realmGet$stream_id();
                    if (streamId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_idColKey, objKey, streamId, false);
                    }
                    String title = model.realmGet$title();
                    if (title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, title, false);
                    }
                    String containerExtension = model.realmGet$container_extension();
                    if (containerExtension != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.container_extensionColKey, objKey, containerExtension, false);
                    }
                    // The link target is resolved before nativeSetLink is called. The key cached
                    // in objectCache is used if present, otherwise the key returned by the
                    // EpisodeInfoModel proxy's insert, which is given the episode info and the
                    // shared cache.
                    EpisodeInfoModel episodeInfo = model.realmGet$episodeInfoModel();
                    if (episodeInfo != null) {
                        // The lookup uses the episode-info object itself as the key. A hit means
                        // objectCache already holds a key for that episode info, so no further
                        // info row is written for it here.
                        Long cachedKey = (Long) objectCache.get(episodeInfo);
                        // Long.valueOf boxes the primitive key returned by the proxy's insert, so
                        // both arms of the conditional are Long.
                        Long linkKey = cachedKey == null ? Long.valueOf(tv_vivo_player_models_EpisodeInfoModelRealmProxy.insert(realm, episodeInfo, objectCache)) : cachedKey;
                        // With no episode info the link column is left as createRow made it; insertOrUpdate()
                        // clears it explicitly instead.
                        Table.nativeSetLink(tableNativePtr, columnInfo.episodeInfoModelColKey, objKey, linkKey, false);
                    }
                    String seasonId = model.realmGet$seasonId();
                    if (seasonId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.seasonIdColKey, objKey, seasonId, false);
                    }
                    String seasonName = model.realmGet$season_name();
                    if (seasonName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.season_nameColKey, objKey, seasonName, false);
                    }
                    String seriesName = model.realmGet$series_name();
                    if (seriesName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.series_nameColKey, objKey, seriesName, false);
                    }
                    // is_watched is written unconditionally, between series_name and
                    // category_name, in the order copyOrUpdate uses.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_watchedColKey, objKey, model.realmGet$is_watched(), false);
                    String categoryName = model.realmGet$category_name();
                    if (categoryName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.category_nameColKey, objKey, categoryName, false);
                    }
                    String url = model.realmGet$url();
                    if (url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, url, false);
                    }
                    String streamIcon = model.realmGet$stream_icon();
                    if (streamIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_iconColKey, objKey, streamIcon, false);
                    }
                    // pro is the last EpisodeModel column written for the first object and has no
                    // null case.
                    Table.nativeSetLong(tableNativePtr, columnInfo.proColKey, objKey, model.realmGet$pro(), false);
                }
            } else if (superclass.equals(EpisodeInfoModel.class)) {
                // A first object of class EpisodeInfoModel is handed whole to the EpisodeInfoModel
                // proxy's insert with the shared cache.
                tv_vivo_player_models_EpisodeInfoModelRealmProxy.insert(realm, (EpisodeInfoModel) object, objectCache);
            } else if (superclass.equals(EPGChannel.class)) {
                // EPGChannel: 21 columns num through selected. The numeric and boolean columns
                // is_locked through selected are always written.
                EPGChannel channel = (EPGChannel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EPGChannelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                if (channel instanceof RealmObjectProxy && !RealmObject.isFrozen(channel)
                        && (proxy = (RealmObjectProxy) channel).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    Table table = realm.getTable(EPGChannel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    EPGChannelColumnInfo columnInfo = (EPGChannelColumnInfo) realm.schema.getColumnInfo(EPGChannel.class);
                    long objKey = OsObject.createRow(table);
                    objectCache.put(channel, objKey);
                    // For the first channel, num is written, then thirteen string columns each
                    // guarded for null, then the flags and integers, which are always written.
                    Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, channel.realmGet$num(), false);
                    String name = channel.realmGet$name();
                    if (name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
                    }
                    String streamType = channel.realmGet$stream_type();
                    if (streamType != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_typeColKey, objKey, streamType, false);
                    }
                    String streamId = channel.realmGet$stream_id();
                    if (streamId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_idColKey, objKey, streamId, false);
                    }
                    String streamIcon = channel.realmGet$stream_icon();
                    if (streamIcon != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.stream_iconColKey, objKey, streamIcon, false);
                    }
                    String id = channel.realmGet$Id();
                    if (id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.IdColKey, objKey, id, false);
                    }
                    String added = channel.realmGet$added();
                    if (added != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.addedColKey, objKey, added, false);
                    }
                    String categoryId = channel.realmGet$category_id();
                    if (categoryId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, objKey, categoryId, false);
                    }
                    String customSid = channel.realmGet$custom_sid();
                    if (customSid != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.custom_sidColKey, objKey, customSid, false);
                    }
                    String tvArchive = channel.realmGet$tv_archive();
                    if (tvArchive != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tv_archiveColKey, objKey, tvArchive, false);
                    }
                    String directSource = channel.realmGet$direct_source();
                    if (directSource != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.direct_sourceColKey, objKey, directSource, false);
                    }
                    String tvArchiveDuration = channel.realmGet$tv_archive_duration();
                    if (tvArchiveDuration != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.tv_archive_durationColKey, objKey, tvArchiveDuration, false);
                    }
                    String url = channel.realmGet$url();
                    if (url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, url, false);
                    }
                    String categoryName = channel.realmGet$category_name();
                    if (categoryName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.category_nameColKey, objKey, categoryName, false);
                    }
                    // Unlike the strings, the seven columns from is_locked to selected are written
                    // even when they are false or zero.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, objKey, channel.realmGet$is_locked(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, channel.realmGet$is_favorite(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, channel.realmGet$is_recent(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.recent_posColKey, objKey, channel.realmGet$recent_pos(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.cellColKey, objKey, channel.realmGet$cell(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.channelIDColKey, objKey, channel.realmGet$channelID(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, channel.realmGet$selected(), false);
                }
            } else {
                // Only CategoryModel is left. Any other first-element class throws here before a
                // row is created, so nothing from the list is written.
                if (!superclass.equals(CategoryModel.class)) {
                    throw RealmProxyMediator.getMissingProxyClassException(superclass);
                }
                // CategoryModel: seven columns id through type, with id, name and type the only
                // ones guarded for null.
                CategoryModel model = (CategoryModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_CategoryModelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)
                        && (proxy = (RealmObjectProxy) model).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    Table table = realm.getTable(CategoryModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    CategoryModelColumnInfo columnInfo = (CategoryModelColumnInfo) realm.schema.getColumnInfo(CategoryModel.class);
                    long objKey = OsObject.createRow(table);
                    objectCache.put(model, objKey);
                    // id is a string column like name and type and is written only when non-null.
                    String id = model.realmGet$id();
                    if (id != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.idColKey, objKey, id, false);
                    }
                    String name = model.realmGet$name();
                    if (name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
                    }
                    // isHidden and isCustomCategory are written as booleans and items_size and
                    // epg_channels as longs, all four unconditionally.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenColKey, objKey, model.realmGet$isHidden(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomCategoryColKey, objKey, model.realmGet$isCustomCategory(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.items_sizeColKey, objKey, model.realmGet$items_size(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.epg_channelsColKey, objKey, model.realmGet$epg_channels(), false);
                    String type = model.realmGet$type();
                    if (type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, type, false);
                    }
                }
            }
            // The remaining objects are assumed to be of the same class as the first one
            if (iterator.hasNext()) {
                // The table, its nativeTableRefPtr and the column info are fetched once here and reused for
                // every remaining object, not looked up per object.
                if (superclass.equals(SeriesModel.class)) {
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_SeriesModelRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(SeriesModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    // The column info is cast once to SeriesModelColumnInfo, and every iteration
                    // reuses its keys.
                    SeriesModelColumnInfo columnInfo = (SeriesModelColumnInfo) realm.schema.getColumnInfo(SeriesModel.class);
                    // The loop consumes the same iterator that yielded the first object, so it
                    // starts at the second element.
                    while (iterator.hasNext()) {
                        // The element is cast without a class test. A later element of another
                        // model class throws ClassCastException here, after the earlier elements
                        // have already been written.
                        SeriesModel model = (SeriesModel) iterator.next();
                        // Example: for [a, b, a] of unmanaged SeriesModel, a gets a row as the
                        // first object and b a second row. The repeated a is found in objectCache
                        // and skipped, leaving two rows. Keys are compared through the objects'
                        // equals and hashCode.
                        if (objectCache.containsKey(model)) {
                            continue;
                        }
                        // A managed, unfrozen proxy of an equal configuration gets no new row. The
                        // value of its proxyState().row.getObjectKey() is cached for it in place of a createRow
                        // key.
                        if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) model;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                objectCache.put(model, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // A new row is made for each element that is neither cached nor managed in
                        // this file. Frozen proxies and proxies of other files land here as well.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(model, objKey);
                        // num is the first column written for each remaining series.
                        Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, model.realmGet$num(), false);
                        String name = model.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
                        }
                        String streamType = model.realmGet$stream_type();
                        if (streamType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_typeColKey, objKey, streamType, false);
                        }
                        String seriesId = model.realmGet$series_id();
                        if (seriesId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.series_idColKey, objKey, seriesId, false);
                        }
                        String streamIcon = model.realmGet$stream_icon();
                        if (streamIcon != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_iconColKey, objKey, streamIcon, false);
                        }
                        String youtube = model.realmGet$youtube();
                        if (youtube != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.youtubeColKey, objKey, youtube, false);
                        }
                        String plot = model.realmGet$plot();
                        if (plot != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.plotColKey, objKey, plot, false);
                        }
                        String cast = model.realmGet$cast();
                        if (cast != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.castColKey, objKey, cast, false);
                        }
                        String director = model.realmGet$director();
                        if (director != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.directorColKey, objKey, director, false);
                        }
                        String genre = model.realmGet$genre();
                        if (genre != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.genreColKey, objKey, genre, false);
                        }
                        String releaseDate = model.realmGet$releaseDate();
                        if (releaseDate != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.releaseDateColKey, objKey, releaseDate, false);
                        }
                        String rating = model.realmGet$rating();
                        if (rating != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.ratingColKey, objKey, rating, false);
                        }
                        // In the loop too, rating_5based is written with nativeSetFloat and has no
                        // null branch.
                        Table.nativeSetFloat(tableNativePtr, columnInfo.rating_5basedColKey, objKey, model.realmGet$rating_5based(), false);
                        String categoryId = model.realmGet$category_id();
                        if (categoryId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, objKey, categoryId, false);
                        }
                        String backdropUrl = model.realmGet$backdrop_url();
                        if (backdropUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.backdrop_urlColKey, objKey, backdropUrl, false);
                        }
                        String lastModified = model.realmGet$last_modified();
                        if (lastModified != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.last_modifiedColKey, objKey, lastModified, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_watchedColKey, objKey, model.realmGet$is_watched(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, model.realmGet$is_favorite(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, model.realmGet$is_recent(), false);
                        String categoryName = model.realmGet$category_name();
                        if (categoryName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.category_nameColKey, objKey, categoryName, false);
                        }
                        String url = model.realmGet$url();
                        if (url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, url, false);
                        }
                    }
                } else if (superclass.equals(MovieModel.class)) {
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_MovieModelRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(MovieModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    MovieModelColumnInfo columnInfo = (MovieModelColumnInfo) realm.schema.getColumnInfo(MovieModel.class);
                    while (iterator.hasNext()) {
                        // The element is cast to MovieModel without a test, as in the SeriesModel
                        // loop.
                        MovieModel model = (MovieModel) iterator.next();
                        // An element already in objectCache is skipped, including the first object
                        // when it was written above.
                        if (objectCache.containsKey(model)) {
                            continue;
                        }
                        if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) model;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                objectCache.put(model, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // One createRow per remaining movie. Its key is cached next, before any
                        // column is set.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(model, objKey);
                        Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, model.realmGet$num(), false);
                        String name = model.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
                        }
                        String streamType = model.realmGet$stream_type();
                        if (streamType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_typeColKey, objKey, streamType, false);
                        }
                        String streamId = model.realmGet$stream_id();
                        if (streamId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_idColKey, objKey, streamId, false);
                        }
                        String streamIcon = model.realmGet$stream_icon();
                        if (streamIcon != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_iconColKey, objKey, streamIcon, false);
                        }
                        String extension = model.realmGet$extension();
                        if (extension != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.extensionColKey, objKey, extension, false);
                        }
                        String type = model.realmGet$type();
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, type, false);
                        }
                        String rating = model.realmGet$rating();
                        if (rating != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.ratingColKey, objKey, rating, false);
                        }
                        String categoryId = model.realmGet$category_id();
                        if (categoryId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, objKey, categoryId, false);
                        }
                        String customSid = model.realmGet$custom_sid();
                        if (customSid != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.custom_sidColKey, objKey, customSid, false);
                        }
                        String added = model.realmGet$added();
                        if (added != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.addedColKey, objKey, added, false);
                        }
                        String backdropUrl = model.realmGet$backdrop_url();
                        if (backdropUrl != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.backdrop_urlColKey, objKey, backdropUrl, false);
                        }
                        // progress and time are longs and, like the three flags after them, have
                        // no null branch.
                        Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, model.realmGet$progress(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, objKey, model.realmGet$time(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, objKey, model.realmGet$is_locked(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, model.realmGet$is_favorite(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, model.realmGet$is_recent(), false);
                        String categoryName = model.realmGet$category_name();
                        if (categoryName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.category_nameColKey, objKey, categoryName, false);
                        }
                        String url = model.realmGet$url();
                        if (url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, url, false);
                        }
                    }
                } else if (superclass.equals(EpisodeModel.class)) {
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EpisodeModelRealmProxy.expectedObjectSchemaInfo;
                    // This table is fetched once for all remaining episodes. The EpisodeInfoModel
                    // table is not fetched in this branch, because episode info goes through the
                    // proxy's insert.
                    Table table = realm.getTable(EpisodeModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    EpisodeModelColumnInfo columnInfo = (EpisodeModelColumnInfo) realm.schema.getColumnInfo(EpisodeModel.class);
                    while (iterator.hasNext()) {
                        // The element is cast to EpisodeModel without a class test.
                        EpisodeModel model = (EpisodeModel) iterator.next();
                        if (objectCache.containsKey(model)) {
                            continue;
                        }
                        if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) model;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                objectCache.put(model, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // The episode's own row is created and cached before its link is resolved,
                        // as for the first object.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(model, objKey);
                        String streamId = model.realmGet$stream_id();
                        if (streamId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_idColKey, objKey, streamId, false);
                        }
                        String title = model.realmGet$title();
                        if (title != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, objKey, title, false);
                        }
                        String containerExtension = model.realmGet$container_extension();
                        if (containerExtension != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.container_extensionColKey, objKey, containerExtension, false);
                        }
                        // Same link rule as for the first object: the cached key first, otherwise
                        // the key returned by the EpisodeInfoModel proxy's insert.
                        EpisodeInfoModel episodeInfo = model.realmGet$episodeInfoModel();
                        if (episodeInfo != null) {
                            // objectCache can hold keys for both episodes and episode infos. A key
                            // found for this info object is reused as the link target.
                            Long linkKey = (Long) objectCache.get(episodeInfo);
                            if (linkKey == null) {
                                // Only on a miss is the proxy's insert called, and the key it
                                // returns becomes the link target below.
                                linkKey = tv_vivo_player_models_EpisodeInfoModelRealmProxy.insert(realm, episodeInfo, objectCache);
                            }
                            // An episode with a null link skips nativeSetLink and keeps its link
                            // column as createRow left it.
                            Table.nativeSetLink(tableNativePtr, columnInfo.episodeInfoModelColKey, objKey, linkKey, false);
                        }
                        String seasonId = model.realmGet$seasonId();
                        if (seasonId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.seasonIdColKey, objKey, seasonId, false);
                        }
                        String seasonName = model.realmGet$season_name();
                        if (seasonName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.season_nameColKey, objKey, seasonName, false);
                        }
                        String seriesName = model.realmGet$series_name();
                        if (seriesName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.series_nameColKey, objKey, seriesName, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_watchedColKey, objKey, model.realmGet$is_watched(), false);
                        String categoryName = model.realmGet$category_name();
                        if (categoryName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.category_nameColKey, objKey, categoryName, false);
                        }
                        String url = model.realmGet$url();
                        if (url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, url, false);
                        }
                        String streamIcon = model.realmGet$stream_icon();
                        if (streamIcon != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_iconColKey, objKey, streamIcon, false);
                        }
                        // pro closes the loop body for each episode and is written whatever its
                        // value.
                        Table.nativeSetLong(tableNativePtr, columnInfo.proColKey, objKey, model.realmGet$pro(), false);
                    }
                } else if (superclass.equals(EpisodeInfoModel.class)) {
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EpisodeInfoModelRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(EpisodeInfoModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    // Within insert(), this loop is the only place that fetches EpisodeInfoModel
                    // column info itself. The first EpisodeInfoModel element went to the proxy's
                    // insert instead.
                    EpisodeInfoModelColumnInfo columnInfo = (EpisodeInfoModelColumnInfo) realm.schema.getColumnInfo(EpisodeInfoModel.class);
                    while (iterator.hasNext()) {
                        // Later elements are cast to EpisodeInfoModel without a test.
                        EpisodeInfoModel model = (EpisodeInfoModel) iterator.next();
                        if (objectCache.containsKey(model)) {
                            continue;
                        }
                        if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) model;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                objectCache.put(model, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // EpisodeInfoModel rows are written inline here, eight columns bitrate
                        // through movie_image. A first object of this class went through the
                        // EpisodeInfoModel proxy's insert instead, so the two writers must stay in
                        // step when the model changes.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(model, objKey);
                        // bitrate and duration_secs are the two long columns and are written
                        // unconditionally. The other six columns are strings, each guarded for
                        // null.
                        Table.nativeSetLong(tableNativePtr, columnInfo.bitrateColKey, objKey, model.realmGet$bitrate(), false);
                        String duration = model.realmGet$duration();
                        if (duration != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.durationColKey, objKey, duration, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.duration_secsColKey, objKey, model.realmGet$duration_secs(), false);
                        String name = model.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
                        }
                        String rating = model.realmGet$rating();
                        if (rating != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.ratingColKey, objKey, rating, false);
                        }
                        String releasedate = model.realmGet$releasedate();
                        if (releasedate != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.releasedateColKey, objKey, releasedate, false);
                        }
                        String plot = model.realmGet$plot();
                        if (plot != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.plotColKey, objKey, plot, false);
                        }
                        // movie_image is the last of the eight EpisodeInfoModel columns.
                        String movieImage = model.realmGet$movie_image();
                        if (movieImage != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.movie_imageColKey, objKey, movieImage, false);
                        }
                    }
                } else if (superclass.equals(EPGChannel.class)) {
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EPGChannelRealmProxy.expectedObjectSchemaInfo;
                    // The rows for the rest of an EPGChannel list are written inline here, whereas
                    // insertOrUpdate hands the same case to the EPGChannel proxy.
                    Table table = realm.getTable(EPGChannel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    EPGChannelColumnInfo columnInfo = (EPGChannelColumnInfo) realm.schema.getColumnInfo(EPGChannel.class);
                    while (iterator.hasNext()) {
                        EPGChannel channel = (EPGChannel) iterator.next();
                        if (objectCache.containsKey(channel)) {
                            continue;
                        }
                        if (channel instanceof RealmObjectProxy && !RealmObject.isFrozen(channel)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) channel;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                objectCache.put(channel, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // A new row is made for each remaining channel that is not already cached
                        // and not managed in this file.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(channel, objKey);
                        // num comes first for each remaining channel, as for the first object.
                        Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, channel.realmGet$num(), false);
                        String name = channel.realmGet$name();
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, objKey, name, false);
                        }
                        String streamType = channel.realmGet$stream_type();
                        if (streamType != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_typeColKey, objKey, streamType, false);
                        }
                        String streamId = channel.realmGet$stream_id();
                        if (streamId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_idColKey, objKey, streamId, false);
                        }
                        String streamIcon = channel.realmGet$stream_icon();
                        if (streamIcon != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.stream_iconColKey, objKey, streamIcon, false);
                        }
                        // Id again goes to IdColKey through the capital-I getter.
                        String id = channel.realmGet$Id();
                        if (id != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.IdColKey, objKey, id, false);
                        }
                        String added = channel.realmGet$added();
                        if (added != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.addedColKey, objKey, added, false);
                        }
                        String categoryId = channel.realmGet$category_id();
                        if (categoryId != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.category_idColKey, objKey, categoryId, false);
                        }
                        String customSid = channel.realmGet$custom_sid();
                        if (customSid != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.custom_sidColKey, objKey, customSid, false);
                        }
                        String tvArchive = channel.realmGet$tv_archive();
                        if (tvArchive != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.tv_archiveColKey, objKey, tvArchive, false);
                        }
                        String directSource = channel.realmGet$direct_source();
                        if (directSource != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.direct_sourceColKey, objKey, directSource, false);
                        }
                        String tvArchiveDuration = channel.realmGet$tv_archive_duration();
                        if (tvArchiveDuration != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.tv_archive_durationColKey, objKey, tvArchiveDuration, false);
                        }
                        String url = channel.realmGet$url();
                        if (url != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, objKey, url, false);
                        }
                        String categoryName = channel.realmGet$category_name();
                        if (categoryName != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.category_nameColKey, objKey, categoryName, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, objKey, channel.realmGet$is_locked(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, channel.realmGet$is_favorite(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, channel.realmGet$is_recent(), false);
                        // recent_pos, cell and channelID go through nativeSetLong, between the
                        // flags is_recent and selected.
                        Table.nativeSetLong(tableNativePtr, columnInfo.recent_posColKey, objKey, channel.realmGet$recent_pos(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.cellColKey, objKey, channel.realmGet$cell(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.channelIDColKey, objKey, channel.realmGet$channelID(), false);
                        // selected is the last value written to each channel's row.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, channel.realmGet$selected(), false);
                    }
                } else {
                    if (!superclass.equals(CategoryModel.class)) {
                        throw RealmProxyMediator.getMissingProxyClassException(superclass);
                    }
                    // The remaining CategoryModel objects go to the CategoryModel proxy's insert.
                    // It receives the iterator already past the first object, and the cache that
                    // already holds the first object's key.
                    tv_vivo_player_models_CategoryModelRealmProxy.insert(realm, iterator, objectCache);
                }
            }
        }
    }

    /**
     * Bulk insert like insert(): an empty list does nothing, dispatch uses the first object's class,
     * and the rest must share it. The difference is that every nullable column is written. A null
     * string becomes an explicit nativeSetNull, and a null episode-info link is cleared with
     * nativeNullifyLink. Example: for a SeriesModel with name null and url "x", insert() leaves column
     * name untouched while this method stores null in name; both store "x" in url.
     */
    @Override
    public final void insertOrUpdate(Realm realm, List objects) {
        // A null list throws NullPointerException here, as it does in insert().
        Iterator iterator = objects.iterator();
        // Same role as in insert(): source object to row key. It is used to skip repeated instances and
        // to reuse the key of a linked episode info already written.
        HashMap objectCache = new HashMap<>(objects.size());
        // An empty list returns without writing anything.
        if (iterator.hasNext()) {
            RealmModel object = (RealmModel) iterator.next();
            Class superclass;
            if (object instanceof RealmObjectProxy) {
                superclass = object.getClass().getSuperclass();
            } else {
                superclass = object.getClass();
            }
            // For a SeriesModel first object, the same 21 columns as insert() are written, with
            // each string column given either its value or an explicit null.
            if (superclass.equals(SeriesModel.class)) {
                SeriesModel model = (SeriesModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_SeriesModelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                // Same no-new-row rule as insert(): a managed, unfrozen proxy of an equal configuration
                // is not written.
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)
                        && (proxy = (RealmObjectProxy) model).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // As in insert(), a first object already managed in this file gets neither a
                    // row nor an objectCache entry.
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    Table table = realm.getTable(SeriesModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    SeriesModelColumnInfo columnInfo = (SeriesModelColumnInfo) realm.schema.getColumnInfo(SeriesModel.class);
                    // The row key is cached before the columns are written, as in insert().
                    long objKey = OsObject.createRow(table);
                    objectCache.put(model, objKey);
                    Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, model.realmGet$num(), false);
                    String name = model.realmGet$name();
                    // The column key is held in a local so that the value branch and the null
                    // branch below use the same key.
                    long nameKey = columnInfo.nameColKey;
                    if (name != null) {
                        Table.nativeSetString(tableNativePtr, nameKey, objKey, name, false);
                    } else {
                        // A null value is stored as an explicit null rather than skipped, the one
                        // difference from insert() for string columns.
                        Table.nativeSetNull(tableNativePtr, nameKey, objKey, false);
                    }
                    String streamType = model.realmGet$stream_type();
                    long streamTypeKey = columnInfo.stream_typeColKey;
                    if (streamType != null) {
                        Table.nativeSetString(tableNativePtr, streamTypeKey, objKey, streamType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamTypeKey, objKey, false);
                    }
                    String seriesId = model.realmGet$series_id();
                    long seriesIdKey = columnInfo.series_idColKey;
                    if (seriesId != null) {
                        Table.nativeSetString(tableNativePtr, seriesIdKey, objKey, seriesId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, seriesIdKey, objKey, false);
                    }
                    String streamIcon = model.realmGet$stream_icon();
                    long streamIconKey = columnInfo.stream_iconColKey;
                    if (streamIcon != null) {
                        Table.nativeSetString(tableNativePtr, streamIconKey, objKey, streamIcon, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamIconKey, objKey, false);
                    }
                    String youtube = model.realmGet$youtube();
                    long youtubeKey = columnInfo.youtubeColKey;
                    if (youtube != null) {
                        Table.nativeSetString(tableNativePtr, youtubeKey, objKey, youtube, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, youtubeKey, objKey, false);
                    }
                    String plot = model.realmGet$plot();
                    long plotKey = columnInfo.plotColKey;
                    if (plot != null) {
                        Table.nativeSetString(tableNativePtr, plotKey, objKey, plot, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, plotKey, objKey, false);
                    }
                    String cast = model.realmGet$cast();
                    long castKey = columnInfo.castColKey;
                    if (cast != null) {
                        Table.nativeSetString(tableNativePtr, castKey, objKey, cast, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, castKey, objKey, false);
                    }
                    String director = model.realmGet$director();
                    long directorKey = columnInfo.directorColKey;
                    if (director != null) {
                        Table.nativeSetString(tableNativePtr, directorKey, objKey, director, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, directorKey, objKey, false);
                    }
                    String genre = model.realmGet$genre();
                    long genreKey = columnInfo.genreColKey;
                    if (genre != null) {
                        Table.nativeSetString(tableNativePtr, genreKey, objKey, genre, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, genreKey, objKey, false);
                    }
                    String releaseDate = model.realmGet$releaseDate();
                    long releaseDateKey = columnInfo.releaseDateColKey;
                    if (releaseDate != null) {
                        Table.nativeSetString(tableNativePtr, releaseDateKey, objKey, releaseDate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, releaseDateKey, objKey, false);
                    }
                    String rating = model.realmGet$rating();
                    long ratingKey = columnInfo.ratingColKey;
                    if (rating != null) {
                        Table.nativeSetString(tableNativePtr, ratingKey, objKey, rating, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, ratingKey, objKey, false);
                    }
                    // rating_5based has no null branch here either, and nativeSetFloat always
                    // writes it.
                    Table.nativeSetFloat(tableNativePtr, columnInfo.rating_5basedColKey, objKey, model.realmGet$rating_5based(), false);
                    String categoryId = model.realmGet$category_id();
                    long categoryIdKey = columnInfo.category_idColKey;
                    if (categoryId != null) {
                        Table.nativeSetString(tableNativePtr, categoryIdKey, objKey, categoryId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, categoryIdKey, objKey, false);
                    }
                    String backdropUrl = model.realmGet$backdrop_url();
                    long backdropUrlKey = columnInfo.backdrop_urlColKey;
                    if (backdropUrl != null) {
                        Table.nativeSetString(tableNativePtr, backdropUrlKey, objKey, backdropUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, backdropUrlKey, objKey, false);
                    }
                    String lastModified = model.realmGet$last_modified();
                    long lastModifiedKey = columnInfo.last_modifiedColKey;
                    if (lastModified != null) {
                        Table.nativeSetString(tableNativePtr, lastModifiedKey, objKey, lastModified, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, lastModifiedKey, objKey, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_watchedColKey, objKey, model.realmGet$is_watched(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, model.realmGet$is_favorite(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, model.realmGet$is_recent(), false);
                    String categoryName = model.realmGet$category_name();
                    long categoryNameKey = columnInfo.category_nameColKey;
                    if (categoryName != null) {
                        Table.nativeSetString(tableNativePtr, categoryNameKey, objKey, categoryName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, categoryNameKey, objKey, false);
                    }
                    // url, the last of the 16 string columns, also gets either its value or an
                    // explicit null.
                    String url = model.realmGet$url();
                    long urlKey = columnInfo.urlColKey;
                    if (url != null) {
                        Table.nativeSetString(tableNativePtr, urlKey, objKey, url, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, urlKey, objKey, false);
                    }
                }
            } else if (superclass.equals(MovieModel.class)) {
                MovieModel model = (MovieModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_MovieModelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)
                        && (proxy = (RealmObjectProxy) model).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    Table table = realm.getTable(MovieModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    MovieModelColumnInfo columnInfo = (MovieModelColumnInfo) realm.schema.getColumnInfo(MovieModel.class);
                    // A fresh row comes from createRow for the first movie. This method does not
                    // look up any existing row by column value before creating one.
                    long objKey = OsObject.createRow(table);
                    objectCache.put(model, objKey);
                    // num is written first and unconditionally, as in insert().
                    Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, model.realmGet$num(), false);
                    String name = model.realmGet$name();
                    long nameKey = columnInfo.nameColKey;
                    if (name != null) {
                        Table.nativeSetString(tableNativePtr, nameKey, objKey, name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, nameKey, objKey, false);
                    }
                    String streamType = model.realmGet$stream_type();
                    long streamTypeKey = columnInfo.stream_typeColKey;
                    if (streamType != null) {
                        Table.nativeSetString(tableNativePtr, streamTypeKey, objKey, streamType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamTypeKey, objKey, false);
                    }
                    String streamId = model.realmGet$stream_id();
                    long streamIdKey = columnInfo.stream_idColKey;
                    if (streamId != null) {
                        Table.nativeSetString(tableNativePtr, streamIdKey, objKey, streamId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamIdKey, objKey, false);
                    }
                    String streamIcon = model.realmGet$stream_icon();
                    long streamIconKey = columnInfo.stream_iconColKey;
                    if (streamIcon != null) {
                        Table.nativeSetString(tableNativePtr, streamIconKey, objKey, streamIcon, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamIconKey, objKey, false);
                    }
                    String extension = model.realmGet$extension();
                    long extensionKey = columnInfo.extensionColKey;
                    if (extension != null) {
                        Table.nativeSetString(tableNativePtr, extensionKey, objKey, extension, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, extensionKey, objKey, false);
                    }
                    String type = model.realmGet$type();
                    long typeKey = columnInfo.typeColKey;
                    if (type != null) {
                        Table.nativeSetString(tableNativePtr, typeKey, objKey, type, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, typeKey, objKey, false);
                    }
                    String rating = model.realmGet$rating();
                    long ratingKey = columnInfo.ratingColKey;
                    if (rating != null) {
                        Table.nativeSetString(tableNativePtr, ratingKey, objKey, rating, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, ratingKey, objKey, false);
                    }
                    String categoryId = model.realmGet$category_id();
                    long categoryIdKey = columnInfo.category_idColKey;
                    if (categoryId != null) {
                        Table.nativeSetString(tableNativePtr, categoryIdKey, objKey, categoryId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, categoryIdKey, objKey, false);
                    }
                    String customSid = model.realmGet$custom_sid();
                    long customSidKey = columnInfo.custom_sidColKey;
                    if (customSid != null) {
                        Table.nativeSetString(tableNativePtr, customSidKey, objKey, customSid, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, customSidKey, objKey, false);
                    }
                    String added = model.realmGet$added();
                    long addedKey = columnInfo.addedColKey;
                    if (added != null) {
                        Table.nativeSetString(tableNativePtr, addedKey, objKey, added, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, addedKey, objKey, false);
                    }
                    String backdropUrl = model.realmGet$backdrop_url();
                    long backdropUrlKey = columnInfo.backdrop_urlColKey;
                    if (backdropUrl != null) {
                        Table.nativeSetString(tableNativePtr, backdropUrlKey, objKey, backdropUrl, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, backdropUrlKey, objKey, false);
                    }
                    // progress, time and the three flags are written unconditionally, as in insert().
                    Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, model.realmGet$progress(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, objKey, model.realmGet$time(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, objKey, model.realmGet$is_locked(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, model.realmGet$is_favorite(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, model.realmGet$is_recent(), false);
                    String categoryName = model.realmGet$category_name();
                    long categoryNameKey = columnInfo.category_nameColKey;
                    if (categoryName != null) {
                        Table.nativeSetString(tableNativePtr, categoryNameKey, objKey, categoryName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, categoryNameKey, objKey, false);
                    }
                    String url = model.realmGet$url();
                    long urlKey = columnInfo.urlColKey;
                    if (url != null) {
                        Table.nativeSetString(tableNativePtr, urlKey, objKey, url, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, urlKey, objKey, false);
                    }
                }
            } else if (superclass.equals(EpisodeModel.class)) {
                EpisodeModel model = (EpisodeModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EpisodeModelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)
                        && (proxy = (RealmObjectProxy) model).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    // EpisodeModel: eleven plain columns plus the episodeInfoModel link. Unlike
                    // insert(), each of them, including the link, is written on every row.
                    Table table = realm.getTable(EpisodeModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    EpisodeModelColumnInfo columnInfo = (EpisodeModelColumnInfo) realm.schema.getColumnInfo(EpisodeModel.class);
                    // The episode row is created and cached before the link is resolved.
                    long objKey = OsObject.createRow(table);
                    objectCache.put(model, objKey);
                    String streamId = model.realmGet$stream_id();
                    long streamIdKey = columnInfo.stream_idColKey;
                    if (streamId != null) {
                        Table.nativeSetString(tableNativePtr, streamIdKey, objKey, streamId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamIdKey, objKey, false);
                    }
                    String title = model.realmGet$title();
                    long titleKey = columnInfo.titleColKey;
                    if (title != null) {
                        Table.nativeSetString(tableNativePtr, titleKey, objKey, title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, titleKey, objKey, false);
                    }
                    String containerExtension = model.realmGet$container_extension();
                    long containerExtensionKey = columnInfo.container_extensionColKey;
                    if (containerExtension != null) {
                        Table.nativeSetString(tableNativePtr, containerExtensionKey, objKey, containerExtension, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, containerExtensionKey, objKey, false);
                    }
                    // The link source is read from the caller's episode object.
                    EpisodeInfoModel episodeInfo = model.realmGet$episodeInfoModel();
                    if (episodeInfo != null) {
                        Long cachedKey = (Long) objectCache.get(episodeInfo);
                        // Episode info missing from objectCache is written through the
                        // EpisodeInfoModel proxy's insertOrUpdate here, where insert() uses the
                        // EpisodeInfoModel proxy's insert. The returned key becomes the link
                        // target.
                        Long linkKey = cachedKey == null ? Long.valueOf(tv_vivo_player_models_EpisodeInfoModelRealmProxy.insertOrUpdate(realm, episodeInfo, objectCache)) : cachedKey;
                        // The link is set to either the cached key or the key just returned, so in
                        // both cases the episode row points at an EpisodeInfoModel row.
                        Table.nativeSetLink(tableNativePtr, columnInfo.episodeInfoModelColKey, objKey, linkKey, false);
                    } else {
                        // A null link is cleared with nativeNullifyLink instead of being left
                        // alone as insert() does.
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.episodeInfoModelColKey, objKey);
                    }
                    // seasonId follows the link, keeping the column order used by insert() and
                    // copyOrUpdate().
                    String seasonId = model.realmGet$seasonId();
                    long seasonIdKey = columnInfo.seasonIdColKey;
                    if (seasonId != null) {
                        Table.nativeSetString(tableNativePtr, seasonIdKey, objKey, seasonId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, seasonIdKey, objKey, false);
                    }
                    String seasonName = model.realmGet$season_name();
                    long seasonNameKey = columnInfo.season_nameColKey;
                    if (seasonName != null) {
                        Table.nativeSetString(tableNativePtr, seasonNameKey, objKey, seasonName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, seasonNameKey, objKey, false);
                    }
                    String seriesName = model.realmGet$series_name();
                    long seriesNameKey = columnInfo.series_nameColKey;
                    if (seriesName != null) {
                        Table.nativeSetString(tableNativePtr, seriesNameKey, objKey, seriesName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, seriesNameKey, objKey, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_watchedColKey, objKey, model.realmGet$is_watched(), false);
                    String categoryName = model.realmGet$category_name();
                    long categoryNameKey = columnInfo.category_nameColKey;
                    if (categoryName != null) {
                        Table.nativeSetString(tableNativePtr, categoryNameKey, objKey, categoryName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, categoryNameKey, objKey, false);
                    }
                    String url = model.realmGet$url();
                    long urlKey = columnInfo.urlColKey;
                    if (url != null) {
                        Table.nativeSetString(tableNativePtr, urlKey, objKey, url, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, urlKey, objKey, false);
                    }
                    String streamIcon = model.realmGet$stream_icon();
                    long streamIconKey = columnInfo.stream_iconColKey;
                    if (streamIcon != null) {
                        Table.nativeSetString(tableNativePtr, streamIconKey, objKey, streamIcon, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamIconKey, objKey, false);
                    }
                    // pro, a long, is the last value written for the first episode.
                    Table.nativeSetLong(tableNativePtr, columnInfo.proColKey, objKey, model.realmGet$pro(), false);
                }
            } else if (superclass.equals(EpisodeInfoModel.class)) {
                // A first object of class EpisodeInfoModel is handed whole to the EpisodeInfoModel
                // proxy's insertOrUpdate with the shared cache.
                tv_vivo_player_models_EpisodeInfoModelRealmProxy.insertOrUpdate(realm, (EpisodeInfoModel) object, objectCache);
            } else if (superclass.equals(EPGChannel.class)) {
                EPGChannel channel = (EPGChannel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EPGChannelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                if (channel instanceof RealmObjectProxy && !RealmObject.isFrozen(channel)
                        && (proxy = (RealmObjectProxy) channel).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    // EPGChannel: 21 columns num through selected. Each of the twelve string
                    // columns has both a value path and a null path.
                    Table table = realm.getTable(EPGChannel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    EPGChannelColumnInfo columnInfo = (EPGChannelColumnInfo) realm.schema.getColumnInfo(EPGChannel.class);
                    // createRow makes the row for the first channel, and its key goes into
                    // objectCache before any value is written.
                    long objKey = OsObject.createRow(table);
                    objectCache.put(channel, objKey);
                    // num, a long, is the first of the 21 columns and has no null branch.
                    Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, channel.realmGet$num(), false);
                    String name = channel.realmGet$name();
                    long nameKey = columnInfo.nameColKey;
                    if (name != null) {
                        Table.nativeSetString(tableNativePtr, nameKey, objKey, name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, nameKey, objKey, false);
                    }
                    String streamType = channel.realmGet$stream_type();
                    long streamTypeKey = columnInfo.stream_typeColKey;
                    if (streamType != null) {
                        Table.nativeSetString(tableNativePtr, streamTypeKey, objKey, streamType, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamTypeKey, objKey, false);
                    }
                    String streamId = channel.realmGet$stream_id();
                    long streamIdKey = columnInfo.stream_idColKey;
                    if (streamId != null) {
                        Table.nativeSetString(tableNativePtr, streamIdKey, objKey, streamId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamIdKey, objKey, false);
                    }
                    String streamIcon = channel.realmGet$stream_icon();
                    long streamIconKey = columnInfo.stream_iconColKey;
                    if (streamIcon != null) {
                        Table.nativeSetString(tableNativePtr, streamIconKey, objKey, streamIcon, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, streamIconKey, objKey, false);
                    }
                    // The capital-I Id column gets the same value-or-null treatment as the other
                    // twelve string columns here.
                    String id = channel.realmGet$Id();
                    long idKey = columnInfo.IdColKey;
                    if (id != null) {
                        Table.nativeSetString(tableNativePtr, idKey, objKey, id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, idKey, objKey, false);
                    }
                    String added = channel.realmGet$added();
                    long addedKey = columnInfo.addedColKey;
                    if (added != null) {
                        Table.nativeSetString(tableNativePtr, addedKey, objKey, added, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, addedKey, objKey, false);
                    }
                    String categoryId = channel.realmGet$category_id();
                    long categoryIdKey = columnInfo.category_idColKey;
                    if (categoryId != null) {
                        Table.nativeSetString(tableNativePtr, categoryIdKey, objKey, categoryId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, categoryIdKey, objKey, false);
                    }
                    String customSid = channel.realmGet$custom_sid();
                    long customSidKey = columnInfo.custom_sidColKey;
                    if (customSid != null) {
                        Table.nativeSetString(tableNativePtr, customSidKey, objKey, customSid, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, customSidKey, objKey, false);
                    }
                    String tvArchive = channel.realmGet$tv_archive();
                    long tvArchiveKey = columnInfo.tv_archiveColKey;
                    if (tvArchive != null) {
                        Table.nativeSetString(tableNativePtr, tvArchiveKey, objKey, tvArchive, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, tvArchiveKey, objKey, false);
                    }
                    String directSource = channel.realmGet$direct_source();
                    long directSourceKey = columnInfo.direct_sourceColKey;
                    if (directSource != null) {
                        Table.nativeSetString(tableNativePtr, directSourceKey, objKey, directSource, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, directSourceKey, objKey, false);
                    }
                    String tvArchiveDuration = channel.realmGet$tv_archive_duration();
                    long tvArchiveDurationKey = columnInfo.tv_archive_durationColKey;
                    if (tvArchiveDuration != null) {
                        Table.nativeSetString(tableNativePtr, tvArchiveDurationKey, objKey, tvArchiveDuration, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, tvArchiveDurationKey, objKey, false);
                    }
                    String url = channel.realmGet$url();
                    long urlKey = columnInfo.urlColKey;
                    if (url != null) {
                        Table.nativeSetString(tableNativePtr, urlKey, objKey, url, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, urlKey, objKey, false);
                    }
                    String categoryName = channel.realmGet$category_name();
                    long categoryNameKey = columnInfo.category_nameColKey;
                    if (categoryName != null) {
                        Table.nativeSetString(tableNativePtr, categoryNameKey, objKey, categoryName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, categoryNameKey, objKey, false);
                    }
                    // The seven columns is_locked through selected have no null path and are always
                    // written.
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, objKey, channel.realmGet$is_locked(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, channel.realmGet$is_favorite(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, channel.realmGet$is_recent(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.recent_posColKey, objKey, channel.realmGet$recent_pos(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.cellColKey, objKey, channel.realmGet$cell(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.channelIDColKey, objKey, channel.realmGet$channelID(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.selectedColKey, objKey, channel.realmGet$selected(), false);
                }
            } else {
                // CategoryModel is the last class, and any other first element throws here before
                // a row is created.
                if (!superclass.equals(CategoryModel.class)) {
                    throw RealmProxyMediator.getMissingProxyClassException(superclass);
                }
                CategoryModel model = (CategoryModel) object;
                OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_CategoryModelRealmProxy.expectedObjectSchemaInfo;
                RealmObjectProxy proxy;
                if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)
                        && (proxy = (RealmObjectProxy) model).realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    proxy.realmGet$proxyState().row.getObjectKey();
                } else {
                    Table table = realm.getTable(CategoryModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    CategoryModelColumnInfo columnInfo = (CategoryModelColumnInfo) realm.schema.getColumnInfo(CategoryModel.class);
                    long objKey = OsObject.createRow(table);
                    objectCache.put(model, objKey);
                    // id, name and type each get their value or an explicit null, while the four
                    // flag and count columns are written as they are.
                    String id = model.realmGet$id();
                    long idKey = columnInfo.idColKey;
                    if (id != null) {
                        Table.nativeSetString(tableNativePtr, idKey, objKey, id, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, idKey, objKey, false);
                    }
                    String name = model.realmGet$name();
                    long nameKey = columnInfo.nameColKey;
                    if (name != null) {
                        Table.nativeSetString(tableNativePtr, nameKey, objKey, name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, nameKey, objKey, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenColKey, objKey, model.realmGet$isHidden(), false);
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomCategoryColKey, objKey, model.realmGet$isCustomCategory(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.items_sizeColKey, objKey, model.realmGet$items_size(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.epg_channelsColKey, objKey, model.realmGet$epg_channels(), false);
                    String type = model.realmGet$type();
                    long typeKey = columnInfo.typeColKey;
                    if (type != null) {
                        Table.nativeSetString(tableNativePtr, typeKey, objKey, type, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, typeKey, objKey, false);
                    }
                }
            }
            // The remaining objects are assumed to be of the same class as the first one
            if (iterator.hasNext()) {
                // As in insert(), the table, its nativeTableRefPtr and the column info are fetched once and
                // reused for every remaining object.
                if (superclass.equals(SeriesModel.class)) {
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_SeriesModelRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(SeriesModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    SeriesModelColumnInfo columnInfo = (SeriesModelColumnInfo) realm.schema.getColumnInfo(SeriesModel.class);
                    // The loop continues from the second element of the same iterator.
                    while (iterator.hasNext()) {
                        SeriesModel model = (SeriesModel) iterator.next();
                        // Elements already present in objectCache are passed over, so a source
                        // object repeated in the list produces only one row.
                        if (objectCache.containsKey(model)) {
                            continue;
                        }
                        // A managed, unfrozen proxy of an equal configuration is cached with the
                        // value of proxyState().row.getObjectKey() and gets no new row.
                        if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) model;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                // A managed element keeps its existing row. Entering its key into
                                // objectCache means a repeat of it later in the list is skipped by
                                // the containsKey test.
                                objectCache.put(model, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // Each remaining series that is not cached and not managed in this file
                        // gets its own new row.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(model, objKey);
                        Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, model.realmGet$num(), false);
                        String name = model.realmGet$name();
                        long nameKey = columnInfo.nameColKey;
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, nameKey, objKey, name, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, nameKey, objKey, false);
                        }
                        String streamType = model.realmGet$stream_type();
                        long streamTypeKey = columnInfo.stream_typeColKey;
                        if (streamType != null) {
                            Table.nativeSetString(tableNativePtr, streamTypeKey, objKey, streamType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, streamTypeKey, objKey, false);
                        }
                        String seriesId = model.realmGet$series_id();
                        long seriesIdKey = columnInfo.series_idColKey;
                        if (seriesId != null) {
                            Table.nativeSetString(tableNativePtr, seriesIdKey, objKey, seriesId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, seriesIdKey, objKey, false);
                        }
                        String streamIcon = model.realmGet$stream_icon();
                        long streamIconKey = columnInfo.stream_iconColKey;
                        if (streamIcon != null) {
                            Table.nativeSetString(tableNativePtr, streamIconKey, objKey, streamIcon, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, streamIconKey, objKey, false);
                        }
                        String youtube = model.realmGet$youtube();
                        long youtubeKey = columnInfo.youtubeColKey;
                        if (youtube != null) {
                            Table.nativeSetString(tableNativePtr, youtubeKey, objKey, youtube, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, youtubeKey, objKey, false);
                        }
                        String plot = model.realmGet$plot();
                        long plotKey = columnInfo.plotColKey;
                        if (plot != null) {
                            Table.nativeSetString(tableNativePtr, plotKey, objKey, plot, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, plotKey, objKey, false);
                        }
                        String cast = model.realmGet$cast();
                        long castKey = columnInfo.castColKey;
                        if (cast != null) {
                            Table.nativeSetString(tableNativePtr, castKey, objKey, cast, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, castKey, objKey, false);
                        }
                        String director = model.realmGet$director();
                        long directorKey = columnInfo.directorColKey;
                        if (director != null) {
                            Table.nativeSetString(tableNativePtr, directorKey, objKey, director, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, directorKey, objKey, false);
                        }
                        String genre = model.realmGet$genre();
                        long genreKey = columnInfo.genreColKey;
                        if (genre != null) {
                            Table.nativeSetString(tableNativePtr, genreKey, objKey, genre, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, genreKey, objKey, false);
                        }
                        String releaseDate = model.realmGet$releaseDate();
                        long releaseDateKey = columnInfo.releaseDateColKey;
                        if (releaseDate != null) {
                            Table.nativeSetString(tableNativePtr, releaseDateKey, objKey, releaseDate, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, releaseDateKey, objKey, false);
                        }
                        String rating = model.realmGet$rating();
                        long ratingKey = columnInfo.ratingColKey;
                        if (rating != null) {
                            Table.nativeSetString(tableNativePtr, ratingKey, objKey, rating, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, ratingKey, objKey, false);
                        }
                        // rating_5based is written as a float with no null branch, as for the
                        // first object.
                        Table.nativeSetFloat(tableNativePtr, columnInfo.rating_5basedColKey, objKey, model.realmGet$rating_5based(), false);
                        String categoryId = model.realmGet$category_id();
                        long categoryIdKey = columnInfo.category_idColKey;
                        if (categoryId != null) {
                            Table.nativeSetString(tableNativePtr, categoryIdKey, objKey, categoryId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, categoryIdKey, objKey, false);
                        }
                        String backdropUrl = model.realmGet$backdrop_url();
                        long backdropUrlKey = columnInfo.backdrop_urlColKey;
                        if (backdropUrl != null) {
                            Table.nativeSetString(tableNativePtr, backdropUrlKey, objKey, backdropUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, backdropUrlKey, objKey, false);
                        }
                        String lastModified = model.realmGet$last_modified();
                        long lastModifiedKey = columnInfo.last_modifiedColKey;
                        if (lastModified != null) {
                            Table.nativeSetString(tableNativePtr, lastModifiedKey, objKey, lastModified, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, lastModifiedKey, objKey, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_watchedColKey, objKey, model.realmGet$is_watched(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, model.realmGet$is_favorite(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, model.realmGet$is_recent(), false);
                        String categoryName = model.realmGet$category_name();
                        long categoryNameKey = columnInfo.category_nameColKey;
                        if (categoryName != null) {
                            Table.nativeSetString(tableNativePtr, categoryNameKey, objKey, categoryName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, categoryNameKey, objKey, false);
                        }
                        String url = model.realmGet$url();
                        long urlKey = columnInfo.urlColKey;
                        if (url != null) {
                            Table.nativeSetString(tableNativePtr, urlKey, objKey, url, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, urlKey, objKey, false);
                        }
                    }
                } else if (superclass.equals(MovieModel.class)) {
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_MovieModelRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(MovieModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    MovieModelColumnInfo columnInfo = (MovieModelColumnInfo) realm.schema.getColumnInfo(MovieModel.class);
                    // The loop walks the rest of the list as MovieModel, and an element of another
                    // class throws ClassCastException at the cast below.
                    while (iterator.hasNext()) {
                        MovieModel model = (MovieModel) iterator.next();
                        if (objectCache.containsKey(model)) {
                            continue;
                        }
                        if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) model;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                objectCache.put(model, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // A new row is made for each remaining movie and cached under the source
                        // object before the 19 columns are written.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(model, objKey);
                        Table.nativeSetLong(tableNativePtr, columnInfo.numColKey, objKey, model.realmGet$num(), false);
                        String name = model.realmGet$name();
                        long nameKey = columnInfo.nameColKey;
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, nameKey, objKey, name, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, nameKey, objKey, false);
                        }
                        String streamType = model.realmGet$stream_type();
                        long streamTypeKey = columnInfo.stream_typeColKey;
                        if (streamType != null) {
                            Table.nativeSetString(tableNativePtr, streamTypeKey, objKey, streamType, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, streamTypeKey, objKey, false);
                        }
                        String streamId = model.realmGet$stream_id();
                        long streamIdKey = columnInfo.stream_idColKey;
                        if (streamId != null) {
                            Table.nativeSetString(tableNativePtr, streamIdKey, objKey, streamId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, streamIdKey, objKey, false);
                        }
                        String streamIcon = model.realmGet$stream_icon();
                        long streamIconKey = columnInfo.stream_iconColKey;
                        if (streamIcon != null) {
                            Table.nativeSetString(tableNativePtr, streamIconKey, objKey, streamIcon, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, streamIconKey, objKey, false);
                        }
                        String extension = model.realmGet$extension();
                        long extensionKey = columnInfo.extensionColKey;
                        if (extension != null) {
                            Table.nativeSetString(tableNativePtr, extensionKey, objKey, extension, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, extensionKey, objKey, false);
                        }
                        String type = model.realmGet$type();
                        long typeKey = columnInfo.typeColKey;
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, typeKey, objKey, type, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, typeKey, objKey, false);
                        }
                        String rating = model.realmGet$rating();
                        long ratingKey = columnInfo.ratingColKey;
                        if (rating != null) {
                            Table.nativeSetString(tableNativePtr, ratingKey, objKey, rating, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, ratingKey, objKey, false);
                        }
                        String categoryId = model.realmGet$category_id();
                        long categoryIdKey = columnInfo.category_idColKey;
                        if (categoryId != null) {
                            Table.nativeSetString(tableNativePtr, categoryIdKey, objKey, categoryId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, categoryIdKey, objKey, false);
                        }
                        String customSid = model.realmGet$custom_sid();
                        long customSidKey = columnInfo.custom_sidColKey;
                        if (customSid != null) {
                            Table.nativeSetString(tableNativePtr, customSidKey, objKey, customSid, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, customSidKey, objKey, false);
                        }
                        String added = model.realmGet$added();
                        long addedKey = columnInfo.addedColKey;
                        if (added != null) {
                            Table.nativeSetString(tableNativePtr, addedKey, objKey, added, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, addedKey, objKey, false);
                        }
                        String backdropUrl = model.realmGet$backdrop_url();
                        long backdropUrlKey = columnInfo.backdrop_urlColKey;
                        if (backdropUrl != null) {
                            Table.nativeSetString(tableNativePtr, backdropUrlKey, objKey, backdropUrl, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, backdropUrlKey, objKey, false);
                        }
                        // progress, time and the three flags are always written for each remaining
                        // movie.
                        Table.nativeSetLong(tableNativePtr, columnInfo.progressColKey, objKey, model.realmGet$progress(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.timeColKey, objKey, model.realmGet$time(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, objKey, model.realmGet$is_locked(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, objKey, model.realmGet$is_favorite(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_recentColKey, objKey, model.realmGet$is_recent(), false);
                        String categoryName = model.realmGet$category_name();
                        long categoryNameKey = columnInfo.category_nameColKey;
                        if (categoryName != null) {
                            Table.nativeSetString(tableNativePtr, categoryNameKey, objKey, categoryName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, categoryNameKey, objKey, false);
                        }
                        String url = model.realmGet$url();
                        long urlKey = columnInfo.urlColKey;
                        if (url != null) {
                            Table.nativeSetString(tableNativePtr, urlKey, objKey, url, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, urlKey, objKey, false);
                        }
                    }
                } else if (superclass.equals(EpisodeModel.class)) {
                    // The EpisodeModel loop applies the link rule per episode: cached key, else
                    // the EpisodeInfoModel proxy's insertOrUpdate, else nullify when the link is
                    // null.
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_EpisodeModelRealmProxy.expectedObjectSchemaInfo;
                    Table table = realm.getTable(EpisodeModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    EpisodeModelColumnInfo columnInfo = (EpisodeModelColumnInfo) realm.schema.getColumnInfo(EpisodeModel.class);
                    // The loop runs over the remaining episodes, sharing objectCache with the
                    // first episode and with any episode-info writes.
                    while (iterator.hasNext()) {
                        EpisodeModel model = (EpisodeModel) iterator.next();
                        if (objectCache.containsKey(model)) {
                            continue;
                        }
                        if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) model;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                objectCache.put(model, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // The row is created and cached before the link column, so the episode's
                        // own key is settled first.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(model, objKey);
                        String streamId = model.realmGet$stream_id();
                        long streamIdKey = columnInfo.stream_idColKey;
                        if (streamId != null) {
                            Table.nativeSetString(tableNativePtr, streamIdKey, objKey, streamId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, streamIdKey, objKey, false);
                        }
                        String title = model.realmGet$title();
                        long titleKey = columnInfo.titleColKey;
                        if (title != null) {
                            Table.nativeSetString(tableNativePtr, titleKey, objKey, title, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, titleKey, objKey, false);
                        }
                        String containerExtension = model.realmGet$container_extension();
                        long containerExtensionKey = columnInfo.container_extensionColKey;
                        if (containerExtension != null) {
                            Table.nativeSetString(tableNativePtr, containerExtensionKey, objKey, containerExtension, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, containerExtensionKey, objKey, false);
                        }
                        // Same link rule as the first object in this method: cached key first,
                        // else the key from the EpisodeInfoModel proxy's insertOrUpdate. A null
                        // link is nullified.
                        EpisodeInfoModel episodeInfo = model.realmGet$episodeInfoModel();
                        if (episodeInfo != null) {
                            // A key already in objectCache for this episode info is reused. An
                            // info shared by several episodes in this call is therefore written
                            // once, provided its key gets cached.
                            Long linkKey = (Long) objectCache.get(episodeInfo);
                            if (linkKey == null) {
                                // On a miss the proxy's insertOrUpdate writes the info and returns
                                // its row key, which is boxed to Long by the assignment.
                                linkKey = tv_vivo_player_models_EpisodeInfoModelRealmProxy.insertOrUpdate(realm, episodeInfo, objectCache);
                            }
                            // The link is written only once both the episode row and the target
                            // key exist.
                            Table.nativeSetLink(tableNativePtr, columnInfo.episodeInfoModelColKey, objKey, linkKey, false);
                        } else {
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.episodeInfoModelColKey, objKey);
                        }
                        String seasonId = model.realmGet$seasonId();
                        long seasonIdKey = columnInfo.seasonIdColKey;
                        if (seasonId != null) {
                            Table.nativeSetString(tableNativePtr, seasonIdKey, objKey, seasonId, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, seasonIdKey, objKey, false);
                        }
                        String seasonName = model.realmGet$season_name();
                        long seasonNameKey = columnInfo.season_nameColKey;
                        if (seasonName != null) {
                            Table.nativeSetString(tableNativePtr, seasonNameKey, objKey, seasonName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, seasonNameKey, objKey, false);
                        }
                        String seriesName = model.realmGet$series_name();
                        long seriesNameKey = columnInfo.series_nameColKey;
                        if (seriesName != null) {
                            Table.nativeSetString(tableNativePtr, seriesNameKey, objKey, seriesName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, seriesNameKey, objKey, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_watchedColKey, objKey, model.realmGet$is_watched(), false);
                        String categoryName = model.realmGet$category_name();
                        long categoryNameKey = columnInfo.category_nameColKey;
                        if (categoryName != null) {
                            Table.nativeSetString(tableNativePtr, categoryNameKey, objKey, categoryName, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, categoryNameKey, objKey, false);
                        }
                        String url = model.realmGet$url();
                        long urlKey = columnInfo.urlColKey;
                        if (url != null) {
                            Table.nativeSetString(tableNativePtr, urlKey, objKey, url, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, urlKey, objKey, false);
                        }
                        String streamIcon = model.realmGet$stream_icon();
                        long streamIconKey = columnInfo.stream_iconColKey;
                        if (streamIcon != null) {
                            Table.nativeSetString(tableNativePtr, streamIconKey, objKey, streamIcon, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, streamIconKey, objKey, false);
                        }
                        // pro is the last column written for each remaining episode.
                        Table.nativeSetLong(tableNativePtr, columnInfo.proColKey, objKey, model.realmGet$pro(), false);
                    }
                } else if (superclass.equals(EpisodeInfoModel.class)) {
                    // The remaining EpisodeInfoModel objects go to the EpisodeInfoModel proxy's
                    // insertOrUpdate, with the iterator already past the first object and the
                    // shared cache.
                    tv_vivo_player_models_EpisodeInfoModelRealmProxy.insertOrUpdate(realm, iterator, objectCache);
                } else if (superclass.equals(EPGChannel.class)) {
                    // The remaining EPGChannel objects go to the EPGChannel proxy's insertOrUpdate
                    // here; insert() writes them inline instead.
                    tv_vivo_player_models_EPGChannelRealmProxy.insertOrUpdate(realm, iterator, objectCache);
                } else {
                    if (!superclass.equals(CategoryModel.class)) {
                        throw RealmProxyMediator.getMissingProxyClassException(superclass);
                    }
                    // CategoryModel is written inline here, whereas insert() hands the same case to
                    // the CategoryModel proxy's insert. A CategoryModel field change touches both
                    // places.
                    OsObjectSchemaInfo expectedInfo = tv_vivo_player_models_CategoryModelRealmProxy.expectedObjectSchemaInfo;
                    // The table, its native pointer and the CategoryModel column info are fetched
                    // once for the whole loop.
                    Table table = realm.getTable(CategoryModel.class);
                    long tableNativePtr = table.nativeTableRefPtr;
                    CategoryModelColumnInfo columnInfo = (CategoryModelColumnInfo) realm.schema.getColumnInfo(CategoryModel.class);
                    // The loop walks the remaining categories and casts each to CategoryModel
                    // without a test.
                    while (iterator.hasNext()) {
                        CategoryModel model = (CategoryModel) iterator.next();
                        // A category already present in objectCache, such as the first object when
                        // it was written above, is skipped.
                        if (objectCache.containsKey(model)) {
                            continue;
                        }
                        if (model instanceof RealmObjectProxy && !RealmObject.isFrozen(model)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) model;
                            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                                objectCache.put(model, proxy.realmGet$proxyState().row.getObjectKey());
                                continue;
                            }
                        }
                        // A new row is made for each category that is not cached and not managed
                        // in this file.
                        long objKey = OsObject.createRow(table);
                        objectCache.put(model, objKey);
                        // id, name and type get their value or null, while isHidden,
                        // isCustomCategory, items_size and epg_channels are always written.
                        String id = model.realmGet$id();
                        long idKey = columnInfo.idColKey;
                        if (id != null) {
                            Table.nativeSetString(tableNativePtr, idKey, objKey, id, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, idKey, objKey, false);
                        }
                        String name = model.realmGet$name();
                        long nameKey = columnInfo.nameColKey;
                        if (name != null) {
                            Table.nativeSetString(tableNativePtr, nameKey, objKey, name, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, nameKey, objKey, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenColKey, objKey, model.realmGet$isHidden(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomCategoryColKey, objKey, model.realmGet$isCustomCategory(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.items_sizeColKey, objKey, model.realmGet$items_size(), false);
                        Table.nativeSetLong(tableNativePtr, columnInfo.epg_channelsColKey, objKey, model.realmGet$epg_channels(), false);
                        String type = model.realmGet$type();
                        long typeKey = columnInfo.typeColKey;
                        if (type != null) {
                            Table.nativeSetString(tableNativePtr, typeKey, objKey, type, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, typeKey, objKey, false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports whether a model class is embedded. All six classes return false, so every model here
     * is a top-level object. A class outside the module throws the missing-proxy exception, and a
     * null class throws NullPointerException from the first equals call.
     */
    @Override
    public final boolean isEmbedded(Class clazz) {
        if (clazz.equals(SeriesModel.class)) {
            return false;
        }
        if (clazz.equals(MovieModel.class)) {
            return false;
        }
        if (clazz.equals(EpisodeModel.class)) {
            return false;
        }
        if (clazz.equals(EpisodeInfoModel.class)) {
            return false;
        }
        if (clazz.equals(EPGChannel.class)) {
            return false;
        }
        if (!clazz.equals(CategoryModel.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return false;
    }

    /**
     * Creates a new proxy for clazz bound to the given realm, row and column info. The context is
     * set before anything else and cleared in finally, so after return the thread-local does not
     * keep this row, whether a proxy was made or an exception was thrown. acceptDefaultValue and
     * excludeFields go into the context for the proxy's construction, and this method does not
     * read them itself.
     */
    @Override
    public final RealmModel newInstance(Class clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List excludeFields) {
        // This is the calling thread's context, so the set and clear below touch only it.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm. A value of another type throws
            // ClassCastException, and the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The null test comes after the context is set, so a null clazz still passes through
            // finally, which clears the context.
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            if (clazz.equals(SeriesModel.class)) {
                // The proxy's construction draws on the context set above, and clazz.cast then
                // returns it typed as the model class.
                return (RealmModel) clazz.cast(new tv_vivo_player_models_SeriesModelRealmProxy());
            }
            if (clazz.equals(MovieModel.class)) {
                return (RealmModel) clazz.cast(new tv_vivo_player_models_MovieModelRealmProxy());
            }
            if (clazz.equals(EpisodeModel.class)) {
                return (RealmModel) clazz.cast(new tv_vivo_player_models_EpisodeModelRealmProxy());
            }
            if (clazz.equals(EpisodeInfoModel.class)) {
                return (RealmModel) clazz.cast(new tv_vivo_player_models_EpisodeInfoModelRealmProxy());
            }
            if (clazz.equals(EPGChannel.class)) {
                return (RealmModel) clazz.cast(new tv_vivo_player_models_EPGChannelRealmProxy());
            }
            // Any class beyond the six throws here, and finally clears the context before the
            // exception leaves the method.
            if (!clazz.equals(CategoryModel.class)) {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            return (RealmModel) clazz.cast(new tv_vivo_player_models_CategoryModelRealmProxy());
        } finally {
            // Runs on every path, so the next proxy built on this thread does not see this call's
            // row or column info.
            objectContext.clear();
        }
    }

    /**
     * Returns true unconditionally, without depending on any state of this class.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }

    /**
     * There is nothing to set up: the data the mediator uses lives in the static modelClasses
     * field and in the proxy classes it calls.
     */
    public DefaultRealmModuleMediator() {}
}
