package app.assetpack;

import java.util.Map;

/**
 * The service that downloads packs. syncPacks reports the installed packs with their sizes and
 * answers with the names of packs it no longer keeps.
 */
public interface DownloadService {
    tasks.PendingResult<java.util.List<String>> syncPacks(Map<String, Long> sizes);
}
