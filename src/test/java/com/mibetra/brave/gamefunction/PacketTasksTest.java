/*
 * Writes game-data and movie packets field by field with a DataOutputStream, feeds them to
 * EventDispatcher, and checks GameHolder, InstanceFunction, FunctionManager and MovieManager. The
 * helpers write fields in the order the handlers read them: the login part, then a stage key, then
 * stage fields. Stage fields follow only when the key is nonzero and the current function is
 * loading. Each test resets the activity, the log, the current function and MovieManager's lists
 * and pending packet, because all of these are static and would carry over between tests.
 */
package com.mibetra.brave.gamefunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.galvoria.brave.AssetReader;
import com.galvoria.brave.Logs;
import com.galvoria.brave.LoongActivity;
import com.galvoria.brave.MovieManager;
import com.galvoria.brave.StageChapter;
import com.galvoria.brave.StageProgress;
import com.galvoria.brave.callbacks.EventDispatcher;
import com.galvoria.brave.callbacks.GameHolder;
import com.galvoria.brave.callbacks.PrefsUtil;
import com.galvoria.brave.callbacks.config.SettingKeys;
import com.galvoria.brave.net.Packet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Game-data and movie packets through EventDispatcher and the segment loader. */
@RunWith(RobolectricTestRunner.class)
public class PacketTasksTest {
    /**
     * Shared writer: each test writes fields through out, and packet() takes the bytes.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    @Before
    public void start() throws IOException {
        Robolectric.setupActivity(LoongActivity.class);
        ShadowLog.clear();
        // Loading is the state in which onGameData reads the stage fields; tests that need another
        // state set it themselves.
        FunctionManager.setCurrentFunction(FunctionManager.getLoading());
        MovieManager.allMovies.clear();
        MovieManager.getMovies().clear();
        MovieManager.pending = null;
    }

    /** The packet written so far; the writer starts over. */
    private Packet packet() {
        Packet packet = new Packet(bytes.toByteArray());
        // Reset so the next packet starts empty instead of repeating this one's bytes.
        bytes.reset();
        return packet;
    }

    /**
     * Role id, name, level, zone id and zone name, in the order RoleInfo has them in SdkTest, then
     * one byte.
     */
    private void loginData() throws IOException {
        out.writeInt(7);
        out.writeUTF("阿飞");
        out.writeInt(12);
        out.writeInt(3);
        out.writeUTF("一区");
        out.writeByte(1);
    }

    /**
     * After the login part comes the stage key, then the saved id and the saved time 99. Next is a
     * count of 1 followed by one key, stageKey | 1, and a count of 2 followed by stage ids 5 and
     * 6. The selected stage comes last.
     */
    private void stageData(int stageKey, int savedId, int selected) throws IOException {
        loginData();
        out.writeInt(stageKey);
        out.writeInt(savedId);
        out.writeLong(99L);
        out.writeInt(1);
        out.writeInt(stageKey | 1);
        out.writeInt(2);
        out.writeInt(5);
        out.writeInt(6);
        out.writeInt(selected);
    }

    @Test
    public void gameDataResumesANormalChapter() throws IOException {
        // With key 0x00020100 the extra key is 0x00020101, and the test below finds slot 1 of
        // stage 1 of the second chapter passed.
        stageData(0x00020100, 4, 0x00020200);
        EventDispatcher.onGameData(packet());

        GameHolder holder = GameHolder.instance;
        assertEquals("阿飞", holder.roleName);
        assertEquals(0x00020100, holder.stageProgress.currentIndex);
        assertTrue(((StageChapter) holder.stageProgress.chapters.get(1)).getStage(1).getSlot(1).passed);
        assertEquals("[5, 6]", Arrays.toString(holder.stageProgress.stageIds));
        // The instance function now works on the normal chapter list, because that list holds the
        // key.
        assertSame(holder.stageProgress, FunctionManager.getInstanceFunction().progress);
        assertEquals(4, InstanceFunction.savedId);
        assertEquals(99L, InstanceFunction.savedTime);
        assertEquals(0x00020200, FunctionManager.getInstanceFunction().selectedStage);
        assertTrue(holder.stageProgress.isStageUnlocked(0x00020200));
        assertTrue(holder.dataLoaded && !holder.loadingData);
        // The role info reached the SDK stub once, as JSON carrying the role name.
        assertEquals(1, Logs.count("UCGameSDK-stub", "\"roleName\":\"阿飞\""));

        // Once the data is loaded, one update of loading moves on to the instance function.
        FunctionManager.getCurrentFunction().update();
        assertSame(FunctionManager.getInstanceFunction(), FunctionManager.getCurrentFunction());
    }

    @Test
    public void gameDataTellsEliteByTheChapterId() throws IOException {
        // Clears the saved id and time that an earlier test may have left in InstanceFunction's
        // static fields.
        InstanceFunction.restoreState(0, 0L);
        // The key's third byte, 0x65, is 101, the id StartTest finds on the first elite chapter.
        // So the key lands in eliteStageProgress, and stageProgress keeps -1.
        stageData(0x00650000, 0, 0x00650100);
        EventDispatcher.onGameData(packet());

        StageProgress elite = GameHolder.instance.eliteStageProgress;
        assertEquals(0x00650000, elite.currentIndex);
        assertEquals(-1, GameHolder.instance.stageProgress.currentIndex);
        assertSame(elite, FunctionManager.getInstanceFunction().progress);
        assertTrue(elite.isStageUnlocked(0x00650100));
        assertEquals(0, InstanceFunction.savedId);
    }

    @Test
    public void stageKeyZeroEndsReloginAndFollowsTheGuide() throws IOException {
        FunctionManager.setCurrentFunction(FunctionManager.getRelogin());
        // With this guide setting, the update after loading goes to the recruit function, as
        // asserted at the end.
        PrefsUtil.putString(SettingKeys.GUIDE_FUNCTION, "3");
        loginData();
        // A zero key ends the packet: relogin becomes loading and the data counts as loaded.
        out.writeInt(0);
        EventDispatcher.onGameData(packet());

        assertSame(FunctionManager.getLoading(), FunctionManager.getCurrentFunction());
        assertTrue(GameHolder.instance.dataLoaded);
        FunctionManager.getCurrentFunction().update();
        assertSame(FunctionManager.getRecruitFunction(), FunctionManager.getCurrentFunction());
    }

    @Test
    public void stageFieldsAreReadOnlyWhileLoading() throws IOException {
        // Outside loading, the key is read but no stage fields follow, so currentIndex stays -1
        // and loading still completes.
        FunctionManager.setCurrentFunction(FunctionManager.getArenaFunction());
        loginData();
        out.writeInt(0x00020100);
        EventDispatcher.onGameData(packet());
        assertEquals(-1, GameHolder.instance.stageProgress.currentIndex);
        assertTrue(GameHolder.instance.dataLoaded);

        // A fresh GameHolder with skipStateRestore set finishes from the login part alone, without
        // even a stage key.
        GameHolder.instance = new GameHolder();
        GameHolder.instance.skipStateRestore = true;
        loginData();
        EventDispatcher.onGameData(packet());
        assertTrue(GameHolder.instance.dataLoaded);
    }

    @Test
    public void packetsThatEndEarlyStillUnpauseTheLoader() throws IOException {
        loginData();
        // A nonzero key with no stage fields after it: the role info is still submitted, but
        // loading never completes.
        out.writeInt(0x00020100);
        EventDispatcher.onGameData(packet());
        assertTrue(GameHolder.instance.loadingData);
        assertFalse(GameHolder.instance.dataLoaded);
        assertEquals(1, Logs.count("UCGameSDK-stub", "\"roleName\":\"阿飞\""));

        // Movie data that promises one entry and stops, then an empty movie command.
        out.writeInt(1);
        EventDispatcher.onMovieData(packet());
        EventDispatcher.onMovieCommand(packet());
        out.writeByte(1);
        Packet kept = packet();
        EventDispatcher.onMovieCommand(kept);
        // The kept command reaching pending shows that the loader still ran tasks after the two
        // truncated packets.
        assertSame(kept, MovieManager.pending);
    }

    @Test
    public void pausedLoaderRunsQueuedTasksInOrder() throws IOException {
        // While paused, both packets are queued, so nothing reaches MovieManager yet.
        AssetReader.segmentLoader.setPauseSegment(true);
        // Movie data: one movie with id 8 and a single name.
        out.writeInt(1);
        out.writeInt(8);
        out.writeInt(1);
        out.writeUTF("开场");
        EventDispatcher.onMovieData(packet());
        // Command 0 with id 8 starts that movie.
        out.writeByte(0);
        out.writeInt(8);
        EventDispatcher.onMovieCommand(packet());
        assertTrue(MovieManager.allMovies.isEmpty());

        // Unpausing runs the queued data before the command, so the command finds movie 8 and adds
        // its names.
        AssetReader.segmentLoader.setPauseSegment(false);
        assertEquals("[[开场]]", MovieManager.getMovies().toString());
    }

    @Test
    public void movieCommands() throws IOException {
        // Count 2: movie 1 with two names, then movie 2 with none.
        out.writeInt(2);
        out.writeInt(1);
        out.writeInt(2);
        out.writeUTF("甲");
        out.writeUTF("乙");
        out.writeInt(2);
        out.writeInt(0);
        EventDispatcher.onMovieData(packet());
        assertEquals(2, MovieManager.allMovies.size());

        out.writeByte(0);
        out.writeInt(1);
        EventDispatcher.onMovieCommand(packet());
        // Id 9 is not among the movies, so this command adds nothing.
        out.writeByte(0);
        out.writeInt(9);
        EventDispatcher.onMovieCommand(packet());
        assertEquals("[[甲, 乙]]", MovieManager.getMovies().toString());

        // Command 5 is not kept, so pending stays null.
        out.writeByte(5);
        EventDispatcher.onMovieCommand(packet());
        assertNull(MovieManager.pending);
        // Command 1 is stored as pending and leaves the movie list at one entry.
        out.writeByte(1);
        Packet kept = packet();
        EventDispatcher.onMovieCommand(kept);
        assertSame(kept, MovieManager.pending);
        assertEquals(1, MovieManager.getMovies().size());
    }
}
