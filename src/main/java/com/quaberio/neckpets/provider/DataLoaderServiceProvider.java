/*
 * Answers a data request whose parameters are a JSON object: each key names a data item, the
 * matching loader from a shared static registry is called with that key's value, and the results
 * are gathered by key into the returned PrividerResult. The static block registers built-in
 * loaders for host, environment, platform and device values. registLoader lets other code add or
 * replace loaders at run time. An empty or unparsable request falls back to a fixed list of keys.
 */
package com.quaberio.neckpets.provider;

import com.google.gson.Gson;
import com.quaberio.neckpets.util.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataLoaderServiceProvider extends BaseServiceProvider {
    /**
     * Registry from data name to loader, shared by all instances; a plain HashMap with no locking
     * of its own.
     */
    public static Map<String, NativeDataLoader> nativeLoader = new HashMap<>();

    public static final String HOST = "host";
    public static final String ENV = "env";
    public static final String USER_TOKEN = "userToken";
    public static final String USER_INFO = "userInfo";
    public static final String USER_ITEMS = "userItems";
    public static final String LOVER_SCORE_MODEL = "loverScoreModel";
    public static final String USER_SCORE_MODEL = "userScoreModel";
    public static final String LOVER_ITEMS = "loverItems";
    public static final String LOVER_INFO = "loverInfo";
    public static final String USER_BINDING = "userBinding";
    public static final String MUSIC_SWITCHER = "musicSwitcher";
    public static final String POST_TAGS = "postTags";
    public static final String LEFT_FIGHT_COUNT = "leftFightCount";
    public static final String USER_AQB = "userScoreAqb";
    public static final String IMAGE_PATH = "imageCachePath";
    /**
     * Unlike the constants above, these three are lower-case names whose string value equals the
     * name.
     */
    public static final String idfa = "idfa";
    public static final String clientVersion = "clientVersion";
    public static final String platform = "platform";


    static {
        // Registered so the key is known, but it yields null just as an unregistered key would.
        nativeLoader.put(USER_BINDING, new NativeDataLoader() {
            @Override
            public Object loadData(String... ids) {
                return null;
            }
        });

        // Reads Config.serverIp on every call, so a later change to it shows in later requests.
        nativeLoader.put(HOST, new NativeDataLoader() {
            @Override
            public Object loadData(String... ids) {
                return Config.serverIp;
            }
        });
        nativeLoader.put(idfa, new NativeDataLoader() {
            @Override
            public Object loadData(String... ids) {
                return Config.idfa;
            }
        });
        nativeLoader.put(clientVersion, new NativeDataLoader() {
            @Override
            public Object loadData(String... ids) {
                return Config.clientVersion;
            }
        });
        nativeLoader.put(platform, new NativeDataLoader() {
            @Override
            public Object loadData(String... ids) {
                return "Android";
            }
        });
        // Lower case, while the platform loader above answers "Android" with a capital.
        nativeLoader.put(ENV, new NativeDataLoader() {
            @Override
            public Object loadData(String... ids) {
                return "android";
            }
        });
    }

    /**
     * A name already present is replaced, including the built-ins registered above.
     */
    public static void registLoader(String dataName, NativeDataLoader loader) {
        nativeLoader.put(dataName, loader);
    }

    public static final Gson gson = new Gson();

    @Override
    public PrividerResult doProvider(String param) {
        Map<String, String>  params = toMap(param);
        Map<String,Object> data = new HashMap<>();

        // Each default key maps to itself, so a loader receives its own key name as its argument.
        // Of the ten defaults, userToken, musicSwitcher, postTags, leftFightCount and userScoreAqb
        // have no built-in loader and come back null unless registLoader has added one.
        if(params== null || params.size()==0){
            params = new HashMap<>();
            params.put(HOST,HOST);
            params.put(ENV,ENV);
            params.put(USER_TOKEN,USER_TOKEN);
            params.put(MUSIC_SWITCHER,MUSIC_SWITCHER);
            params.put(POST_TAGS,POST_TAGS);
            params.put(LEFT_FIGHT_COUNT,LEFT_FIGHT_COUNT);
            params.put(USER_AQB,USER_AQB);
            params.put(idfa,idfa);
            params.put(clientVersion,clientVersion);
            params.put(platform,platform);
        }
        Set<String> keys = params.keySet();
        for (String key : keys) {
            NativeDataLoader dataLoader = nativeLoader.get(key);
            // An unknown key is still written with a null value, so the result keeps one entry per
            // requested key; {"host":"x","foo":"y"} gives host mapped to Config.serverIp and foo
            // mapped to null.
            if (dataLoader == null) {
                data.put(key, null);
                continue;
            }
            // The single map value becomes a one-element varargs array.
            data.put(key, dataLoader.loadData(params.get(key)));
        }
        return new PrividerResult(data);
    }

}
