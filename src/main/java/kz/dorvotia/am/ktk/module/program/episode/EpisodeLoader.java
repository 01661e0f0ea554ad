/*
 * Describes how an episode screen should obtain its data: from a program and episode already in
 * hand, or from a program, project or episode id to fetch. Each factory fills the unused slots
 * with null or -1. The isWith predicates read those slots back, treating an object as present when
 * non-null and an id as present when above zero. Lombok supplies the accessors and the
 * five-argument constructor in field order.
 */
package kz.dorvotia.am.ktk.module.program.episode;

import kz.dorvotia.am.ktk.core.server.model.BaseModel;
import kz.dorvotia.am.ktk.core.server.model.Episode;
import kz.dorvotia.am.ktk.core.server.model.FullProgram;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class EpisodeLoader extends BaseModel {

    private FullProgram fullProgram;
    private Episode episode;
    /**
     * A value of -1 marks an unused id, but any value of zero or below counts as absent in the
     * checks below.
     */
    private int programId;
    private int projectId;
    private int episodeId;

    public static EpisodeLoader withProgramAndEpisode(FullProgram fullProgram, Episode episode) {
        // Ids are all -1 here, so only isWithProgramAndEpisode holds for this form.
        return new EpisodeLoader(fullProgram, episode, -1, -1, -1);
    }

    public static EpisodeLoader withProgramId(int programId) {
        return new EpisodeLoader(null, null, programId, -1, -1);
    }

    public static EpisodeLoader withProjectId(int projectId) {
        return new EpisodeLoader(null, null, -1, projectId, -1);
    }

    public static EpisodeLoader withProgramIdAndEpisodeId(int programId, int episodeId) {
        return new EpisodeLoader(null, null, programId, -1, episodeId);
    }

    public static EpisodeLoader withProjectIdAndEpisodeId(int projectId, int episodeId) {
        return new EpisodeLoader(null, null, -1, projectId, episodeId);
    }

    /**
     * Needs both objects, so a loader holding only one of them matches no case here.
     */
    public boolean isWithProgramAndEpisode() {
        return fullProgram != null && episode != null;
    }

    public boolean isWithProgramId() {
        return programId > 0;
    }

    public boolean isWithProjectId() {
        return projectId > 0;
    }

    public boolean isWithEpisodeId() {
        return episodeId > 0;
    }

    /**
     * Overlaps the single-id checks: withProgramIdAndEpisodeId(5, 9) also satisfies
     * isWithProgramId, so callers must test this combined form first.
     */
    public boolean isWithProgramIdAndEpisodeId() {
        return this.isWithProgramId() && this.isWithEpisodeId();
    }

    public boolean isWithProjectIdAndEpisodeId() {
        return this.isWithProjectId() && this.isWithEpisodeId();
    }
}
