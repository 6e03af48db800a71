/*
 * Drives MainMode end to end in a real Swing window, so a display is needed. open builds an editor
 * from file paths, and press hands key events to the frame's listeners on the event dispatch
 * thread. answer fills in, from a background thread, the JOptionPane dialogs those keys open, and
 * cellHas renders MAP into an image to look for a colour. Command-line behaviour goes through
 * JavardryEditor.main.
 */
import static java.awt.event.KeyEvent.*;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import classFile.MainMode;

class JavardryEditorTest {
	
	/**
	 * JUnit gives each test a fresh temporary directory.
	 */
	@TempDir
	File dir;
	
	File write(String name, String text) throws Exception {
		File file = new File(dir, name);
		Files.writeString(file.toPath(), text);
		return file;
	}
	
	MainMode open(String gameData, String save, String config) throws Exception {
		// All flags are off, and the empty strings select MainMode's defaults.
		return new MainMode(false, "", false, false, save, gameData, "", config, "", false);
	}
	
	// 실제 키 입력처럼 이벤트 디스패치 스레드에서 FRAME의 KeyListener로
	void press(MainMode m, int key, int modifiers) throws Exception {
		KeyEvent e = new KeyEvent(m.FRAME, KEY_PRESSED, 0, modifiers, key, CHAR_UNDEFINED);
		// invokeAndWait blocks until the listeners return, and Enter opens modal dialogs there, so
		// an answer thread must already be running.
		SwingUtilities.invokeAndWait(() -> {
			for (KeyListener listener : m.FRAME.getKeyListeners()) {listener.keyPressed(e);}
		});
	}
	
	// 다음에 열리는 대화상자들에 차례로 답함 (null: 취소)
	Thread answer(String... texts) {
		// Polls every 20 ms and handles the texts in order, one dialog per text.
		Thread thread = new Thread(() -> {
			try {
				for (String text : texts) {
					boolean[] answered = {false};
					while (!answered[0]) {
						Thread.sleep(20);
						SwingUtilities.invokeAndWait(() -> {
							for (Window w : Window.getWindows()) {
								// The answered flag stops one text from closing two dialogs
								// showing at the same time.
								if (answered[0] || !(w instanceof JDialog) || !w.isShowing()) {continue;}
								JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
								if (text != null) {pane.setInputValue(text);}
								// Setting the value closes the dialog, and CANCEL_OPTION makes
								// showInputDialog return null.
								pane.setValue(text == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION);
								answered[0] = true;
							}
						});
					}
				}
			} catch (Exception e) {e.printStackTrace();}
		});
		// As a daemon, a thread that waits forever does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
		return thread;
	}
	
	// Enter에 열린 대화상자가 texts 수만큼이었는지
	void enter(MainMode m, String... texts) throws Exception {
		Thread thread = answer(texts);
		press(m, VK_ENTER, 0);
		// If the thread is still alive after 3 s, fewer dialogs opened than there were texts.
		thread.join(3000);
		assertFalse(thread.isAlive(), "dialogs answered: " + String.join(", ", texts));
	}
	
	// 칸 (x, y) 안에 color 픽셀이 있는지
	boolean cellHas(MainMode m, int x, int y, Color color) {
		// Paints off-screen into an image the size of the panel.
		BufferedImage image = new BufferedImage(m.MAP.getWidth(), m.MAP.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		m.MAP.paint(g);
		g.dispose();
		int f = m.FRAME.getValue("fontWidth");
		// With f = 7 and x = 0, columns 29 to 48 are checked. Rows for y = 0 run from 414 to 433,
		// so larger y moves up, and the +1 skips the cell's first pixel line.
		for (int px = f * (4 + 3 * x) + 1; px < f * (7 + 3 * x); px++) {
			for (int py = f * (59 - 3 * y) + 1; py < f * (62 - 3 * y); py++) {
				if (image.getRGB(px, py) == color.getRGB()) {return true;}
			}
		}
		return false;
	}
	
	@Test
	void startsWindowWithConfigFont() throws Exception {
		MainMode big = open("", "", write("config.txt", "Font=Serif\nFontSize=18\n").getPath());
		// A missing config file falls back to Monospaced 12.
		MainMode normal = open("", "", new File(dir, "none.txt").getPath());
		assertTrue(big.FRAME.isShowing());
		assertSame(big.FRAME.getContentPane(), big.MAP.getParent());
		assertEquals(new Font("Serif", Font.PLAIN, 18), big.FRAME.MAIN_FONT);
		assertEquals(new Font("Monospaced", Font.PLAIN, 12), normal.FRAME.MAIN_FONT);
		assertTrue(big.MAP.getHeight() > 65 * big.FRAME.getValue("fontWidth"));
		assertTrue(big.MAP.getWidth() > normal.MAP.getWidth());
		assertEquals("05", normal.digitMatch(5, 2));
		assertEquals("12", normal.digitMatch(12, 2));
	}
	
	@Test
	void drawsGameData() throws Exception {
		// Colours depend on MapEditMode, so the mode is set before each check.
		MainMode m = open(write("map.txt", "Space.5.5=2\nMonsterRoom.7.7=3\nRoomGuardian.3=Boss\nMonsterRoom.8.7=4\nMapping.9.9=true\n").getPath(), "", "");
		assertTrue(cellHas(m, 5, 5, Color.orange));
		assertFalse(cellHas(m, 6, 5, Color.orange));
		m.MAP.MapEditMode = 1;
		assertTrue(cellHas(m, 7, 7, Color.red));
		assertFalse(cellHas(m, 8, 7, Color.red));
		m.MAP.MapEditMode = 2;
		// The test expects mapped cells to be drawn in the panel's foreground colour.
		Color background = m.MAP.getForeground();
		assertTrue(cellHas(m, 9, 9, background));
		assertFalse(cellHas(m, 9, 8, background));
	}
	
	@Test
	void editsWithKeysAndSaves() throws Exception {
		File save = new File(dir, "save.txt");
		MainMode m = open(new File(dir, "none.txt").getPath(), save.getPath(), "");
		// Left and Down are clamped at 0, two Rights give x = 2 and Up gives y = 1, so edits go to
		// (2, 1).
		for (int key : new int[] {VK_LEFT, VK_DOWN, VK_RIGHT, VK_RIGHT, VK_UP}) {press(m, key, 0);}
		enter(m, "2");
		// Each Tab moves the edit from Space to SouthWall, then to WestWall.
		press(m, VK_TAB, 0);
		enter(m, "1");
		press(m, VK_TAB, 0);
		enter(m, "4,1");
		press(m, VK_1, 0);
		// Room 7 opens a second dialog for the guardian.
		enter(m, "7", "Boss");
		press(m, VK_2, 0);
		enter(m);
		press(m, VK_S, CTRL_DOWN_MASK);
		
		MainMode again = open(save.getPath(), "", "");
		assertEquals("2", again.MAP.Space[2][1]);
		assertEquals("1", again.MAP.SouthWall[2][1]);
		assertEquals("4,1", again.MAP.WestWall[2][1]);
		assertEquals(7, again.MAP.MonsterRoom[2][1]);
		assertEquals("Boss", again.MAP.RoomGuardian[7]);
		assertTrue(again.MAP.Mapping[2][1]);
		assertFalse(again.MAP.Mapping[0][0]);
		
		// 게임 데이터 파일에 저장해도 맵 밖의 항목은 남음
		File data = write("data.txt", "Monster.1=Slime\nSpace.3.3=1\n");
		// With no save path, saving rewrites the game data file itself.
		press(open(data.getPath(), "", ""), VK_S, CTRL_DOWN_MASK);
		String text = Files.readString(data.toPath());
		assertTrue(text.contains("Monster.1=Slime"));
		assertTrue(text.contains("Space.3.3=1"));
	}
	
	@Test
	void refusesEmptyStringsBadRoomNumbersAndCancel() throws Exception {
		MainMode m = open(new File(dir, "none.txt").getPath(), "", "");
		// The empty value is refused with a message that "OK" dismisses.
		enter(m, "", "OK");
		enter(m, (String) null);
		press(m, VK_1, 0);
		// Each bad room number is followed by an error message.
		for (String room : new String[] {"100", "-2", "x"}) {enter(m, room, "OK");}
		// Cancelling the guardian leaves the room at -1.
		enter(m, "5", null);
		assertEquals("0", m.MAP.Space[0][0]);
		assertEquals(-1, m.MAP.MonsterRoom[0][0]);
		assertEquals("", m.MAP.RoomGuardian[5]);
	}
	
	@Test
	void encryptsAndDecryptsGraphics() throws Exception {
		File a = write("a.png", "first image");
		File b = write("b.png", "second image");
		JavardryEditor.main(new String[] {"-encryptGraphic", dir.getPath()});
		assertNotEquals("first image", Files.readString(a.toPath(), ISO_8859_1));
		assertNotEquals("second image", Files.readString(b.toPath(), ISO_8859_1));
		// Written after encryption, so decrypting fails its tag and leaves it as it was.
		File plain = write("plain.png", "not encrypted");
		JavardryEditor.main(new String[] {"-decryptGraphic", dir.getPath()});
		assertEquals("first image", Files.readString(a.toPath()));
		assertEquals("second image", Files.readString(b.toPath()));
		assertEquals("not encrypted", Files.readString(plain.toPath()));
	}
	
	@Test
	void errorTextWritesStandardErrorToFile() throws Exception {
		PrintStream err = System.err;
		File log = new File(dir, "log.txt");
		try {
			// The missing folder's message goes to the log, and so does later output while
			// System.err stays replaced.
			JavardryEditor.main(new String[] {"-decryptGraphic", "missingFolder", "-errorText", "-error", log.getPath()});
			System.err.println("later error");
		} finally {
			// Restores the stream MainMode replaced process-wide.
			System.setErr(err);
		}
		String text = Files.readString(log.toPath());
		assertTrue(text.contains("missingFolder"));
		assertTrue(text.contains("later error"));
	}
}
