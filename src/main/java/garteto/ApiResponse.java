package garteto;

import java.util.List;

/**
 * The answer of getDatabaseUrls: a status ("true" when it holds data) and its entries.
 */
public class ApiResponse {

    private String status;

    /**
     * Gson leaves this null when the answer has no data field.
     */
    private List<AppItem2> data;

    public String getStatus() {
        return status;
    }

    public List<AppItem2> getData() {
        return data;
    }
}
