/*
 * As a Callable, starts from an empty JSONObject, lets the request's filler write the source and
 * extras into it when a filler is set, and wraps the object in a JsonResult; with no filler, the
 * result holds an empty object.
 */
package garteto;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class JsonTask implements Callable {

    public final JsonRequest request;

    public JsonTask(JsonRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() {
        JsonRequest request = this.request;
        JSONObject json = new JSONObject();
        JsonFiller filler = request.filler;
        if(filler != null) {
            filler.fill(request.source, request.extras, json);
        }

        return new JsonResult(json);
    }
}
