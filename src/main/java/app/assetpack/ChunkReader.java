package app.assetpack;

/**
 * A collaborator the extractor is built with; it carries no state of its own here.
 */
public final class ChunkReader {
}
