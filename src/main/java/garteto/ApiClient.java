package garteto;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the backend API. Its base URL is the setting phonebook.api.url (a Java system
 * property), by default the API on this machine.
 */
public class ApiClient {

    public static Retrofit retrofit;

    public static Retrofit getClient() {
        // Built once; a change to the property after the first call has no effect. Retrofit needs
        // the base URL to end with "/".
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("phonebook.api.url", "http://127.0.0.1:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
