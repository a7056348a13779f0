/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method maps to a path
 * resolved against the Retrofit instance's base URL and returns an RxJava Observable of the
 * decoded response. No request is sent until that Observable is subscribed. Most responses arrive
 * wrapped in BaseData, whose code, msg and data DataObserver unpacks. The two login calls and
 * getRank instead return their bean directly and need an observer typed to that bean. Writes send
 * a request bean as a JSON body, and reads pass their arguments as query parameters.
 */
package com.tellevia.finecontrol.network.interf;

import com.tellevia.finecontrol.bean.AddPollutionPostBean;
import com.tellevia.finecontrol.bean.BaseData;
import com.tellevia.finecontrol.bean.CalendarDataBean;
import com.tellevia.finecontrol.bean.CommonBean;
import com.tellevia.finecontrol.bean.ContrastBean;
import com.tellevia.finecontrol.bean.ContrastPostBean;
import com.tellevia.finecontrol.bean.DayHourInfoBean;
import com.tellevia.finecontrol.bean.DayWeatherBean;
import com.tellevia.finecontrol.bean.FeedbackPostBean;
import com.tellevia.finecontrol.bean.FileBean;
import com.tellevia.finecontrol.bean.HomeRankBean;
import com.tellevia.finecontrol.bean.HomeStationInfoBean;
import com.tellevia.finecontrol.bean.HotCityBean;
import com.tellevia.finecontrol.bean.LoginDataBean;
import com.tellevia.finecontrol.bean.LoginPostBean;
import com.tellevia.finecontrol.bean.MapAroundBean;
import com.tellevia.finecontrol.bean.MapImageBean;
import com.tellevia.finecontrol.bean.MapListBean;
import com.tellevia.finecontrol.bean.ModifyPwdPostBean;
import com.tellevia.finecontrol.bean.PollutionSourceBean;
import com.tellevia.finecontrol.bean.PollutionSourcePostBean;
import com.tellevia.finecontrol.bean.RankBean;
import com.tellevia.finecontrol.bean.SearchResultBean;
import com.tellevia.finecontrol.bean.SiteTopInfoBean;
import com.tellevia.finecontrol.bean.StationPostBean;
import com.tellevia.finecontrol.bean.TypesBean;
import com.tellevia.finecontrol.bean.TypesPostBean;
import com.tellevia.finecontrol.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Shares LoginPostBean and the unwrapped LoginDataBean result with getLogin, so the same
     * response handling serves both sign-in routes.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/sys/loginByMobileVerifyCode")
    Observable<LoginDataBean> codeLogin(@Body LoginPostBean post);

    @Headers({"Content-Type:application/json"})
    @POST("api/sys/login")
    Observable<LoginDataBean> getLogin(@Body LoginPostBean post);

    @POST("api/sys/file/uploadFileList")
    @Multipart
    Observable<BaseData<List<FileBean>>> upload(@Part List<MultipartBody.Part> partList);

    @HTTP(method = "DELETE", path = "api/sys/file/removeListMinio", hasBody = true)
    @Headers({"Content-Type:application/json"})
    Observable<BaseData<CommonBean>> deleteFile(@Body List<String> post);

    @Headers({"Content-Type:application/json"})
    @POST("api/sys/feedback/save")
    Observable<BaseData<CommonBean>> feedback(@Body FeedbackPostBean post);

    @Headers({"Content-Type:application/json"})
    @POST("api/sys/dic/findListByCodeList")
    Observable<BaseData<TypesBean>> getTypes(@Body TypesPostBean post);

    @GET("api/sys/getMobileVerifyCode")
    Observable<BaseData<CommonBean>> getMobileCode(@Query("phone") String phone);

    @GET("api/app/index/getRank")
    Observable<BaseData<HomeRankBean>> getHomeRank();

    @GET("api/app/index/getStation")
    Observable<BaseData<List<HomeStationInfoBean>>> getHomeStation();

    /**
     * Overloaded with the next method, and Java picks one by argument type. getCity(2) sends
     * level=2 to findItemRegion, while a String argument goes to findListByParentCode as
     * parentCode.
     */
    @GET("api/sys/regionInfo/findItemRegion")
    Observable<BaseData<List<HotCityBean>>> getCity(@Query("level") int level);

    @GET("api/sys/regionInfo/findListByParentCode")
    Observable<BaseData<List<HotCityBean>>> getCity(@Query("parentCode") String parentCode);

    @Headers({"Content-Type:application/json"})
    @POST("api/sys/station/findStationByType")
    Observable<BaseData<List<HotCityBean>>> getStation(@Body StationPostBean post);

    @GET("api/sys/regionInfo/findRegion")
    Observable<BaseData<List<HotCityBean>>> getCounty(@Query("parentCode") String parentCode, @Query("level") int level);

    @GET("api/app/weather/getWeather")
    Observable<BaseData<DayWeatherBean>> getWeather();

    @GET("api/sys/user/sessionInfo")
    Observable<BaseData<UserInfoBean>> getUserInfo();

    /**
     * The data payload is a map from string keys to lists of ContrastBean, so callers read entries
     * by key rather than by position.
     */
    @Headers({"Content-Type:application/json"})
    @POST("api/app/contrast/getContrast")
    Observable<BaseData<Map<String, List<ContrastBean>>>> getContrast(@Body ContrastPostBean post);

    /**
     * Latitude and longitude are sent exactly as the given strings. Distance is a primitive int,
     * so it is always present in the query.
     */
    @GET("api/app/map/getCircum")
    Observable<BaseData<List<MapAroundBean>>> getAround(
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("distance") int distance
    );

    @GET("api/app/situationMap/list")
    Observable<BaseData<List<MapImageBean>>> getSituationMap(
            @Query("type") String type,
            @Query("regionType") int regionType
    );

    @GET("api/app/map/getMap")
    Observable<BaseData<List<MapListBean>>> getMapList(
            @Query("type") int type,
            @Query("regionType") String regionType,
            @Query("level") int level
    );

    /**
     * getSiteInfo is overloaded across two endpoints. A lone regionCode fetches getPointInfo, and
     * adding an int type switches to getHistogram, which returns a list of DayHourInfoBean.
     */
    @GET("api/app/map/getPointInfo")
    Observable<BaseData<SiteTopInfoBean>> getSiteInfo(@Query("regionCode") String regionCode);

    @GET("api/app/map/getHistogram")
    Observable<BaseData<List<DayHourInfoBean>>> getSiteInfo(
            @Query("regionCode") String regionCode,
            @Query("type") int type
    );

    /**
     * All six rank methods hit the same getPoint endpoint and differ only in which query
     * parameters they set and how the reply is typed. This one asks for a startTime/endTime range
     * and takes RankBean whole, without the BaseData envelope.
     */
    @GET("api/app/rank/getPoint")
    Observable<RankBean> getRank(
            @Query("flag") String flag,
            @Query("regionType") String regionType,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    /**
     * Same endpoint and raw RankBean, but queried for a single timePoint instead of a time range.
     */
    @GET("api/app/rank/getPoint")
    Observable<RankBean> getRank(
            @Query("flag") String flag,
            @Query("regionType") String regionType,
            @Query("timePoint") String timePoint
    );

    @GET("api/app/rank/getPoint")
    Observable<BaseData<List<RankBean.DataEntity>>> getRankData(
            @Query("flag") String flag,
            @Query("regionType") String regionType,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("cityCode") String cityCode,
            @Query("countyCode") String countyCode
    );

    /**
     * Single-point counterpart of the ranged getRankData; a null cityCode or countyCode is dropped
     * from the URL the same way.
     */
    @GET("api/app/rank/getPoint")
    Observable<BaseData<List<RankBean.DataEntity>>> getRankList(
            @Query("flag") String flag,
            @Query("regionType") String regionType,
            @Query("timePoint") String timePoint,
            @Query("cityCode") String cityCode,
            @Query("countyCode") String countyCode
    );

    @GET("api/app/rank/getPoint")
    Observable<BaseData<List<RankBean.DataEntity>>> getRankData(
            @Query("flag") String flag,
            @Query("regionType") String regionType,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    @GET("api/app/rank/getPoint")
    Observable<BaseData<List<RankBean.DataEntity>>> getRankList(
            @Query("flag") String flag,
            @Query("regionType") String regionType,
            @Query("timePoint") String timePoint
    );

    /**
     * Month precedes year and both are int, so swapped arguments still compile but query a
     * different period.
     */
    @GET("api/app/calendar/calendarForApp")
    Observable<BaseData<CalendarDataBean.DataEntity>> getCalendarData(
            @Query("month") int month,
            @Query("year") int year,
            @Query("regionCode") String regionCode
    );

    /**
     * Uses PUT rather than POST, with ModifyPwdPostBean as the JSON body.
     */
    @Headers({"Content-Type:application/json"})
    @PUT("api/sys/user/modifyPassword")
    Observable<BaseData<CommonBean>> modifyPwd(@Body ModifyPwdPostBean modifyPwdPost);

    @GET("api/sys/changeItem")
    Observable<BaseData<CommonBean>> changeProject(@Query("itemId") String itemId);

    @GET("api/app/polluteSource/info")
    Observable<BaseData<PollutionSourceBean>> getPollutionDetail(@Query("id") String id);

    @Headers({"Content-Type:application/json"})
    @POST("api/app/polluteSource/list")
    Observable<BaseData<List<PollutionSourceBean>>> getPollutionSource(@Body PollutionSourcePostBean post);

    @Headers({"Content-Type:application/json"})
    @POST("api/app/polluteSource/save")
    Observable<BaseData<CommonBean>> savePollution(@Body AddPollutionPostBean post);

    /**
     * Both values are plain query strings, so a null stationName is omitted rather than sent
     * empty.
     */
    @GET("api/sys/station/findStationByName")
    Observable<BaseData<List<SearchResultBean>>> getStationResult(
            @Query("regionType") String regionType,
            @Query("stationName") String stationName);
}
