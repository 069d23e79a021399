package garteto;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The backend API: the settings and ad rows, the promoted apps, and where the database is.
 */
public interface ApiService {

    @GET("api/banner_list")
    Observable<MoreInfoConfig> getBannerList(@Header("X-Api-Key") Cryptor cryptor);

    @GET("api/ads")
    Observable<AdUnitConfig> getAds(@Header("X-Api-Key") Cryptor cryptor);

    @GET("api/more_apps")
    Observable<List<AppItem>> getMoreAppsList(@Header("X-Api-Key") Cryptor cryptor);

    @GET("api/native_ads")
    Observable<List<AppItem>> getNativeAdList(@Header("X-Api-Key") Cryptor cryptor);

    @GET("api/database_urls")
    Observable<ApiResponse> getDatabaseUrls(@Header("X-Api-Key") Cryptor cryptor);
}
