package com.github.tj;

import java.util.List;

/**
 * Receives the recorded data once a cache is full. The receiver deletes what the server accepted
 * through EventDatabase; what it keeps is offered again with the next batch.
 */
public interface UploadListener {

    void uploadPageData(List<PageData> pages);

    void uploadAdvertClickData(List<TrackingData> clicks);

    void uploadOtherClickData(List<TrackingData> clicks);
}
