/*
 * Turns command-line options into an editing session. The constructor fills in defaults and can
 * send standard error to an appended file. It then either runs the graphic folder pass and
 * returns, or builds MAP, loads game data into it and opens the window. After that, keyPressed is
 * the only entry point: it moves the highlight, cycles the highlighted part, switches edit mode,
 * opens edit dialogs or saves, then repaints. mapData serves both loading and saving, and MAP must
 * exist before mapData runs or MainFrame is built.
 */
package classFile;

import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.swing.JOptionPane;

public class MainMode extends KeyAdapter {
	
	public boolean Admin; // 관리자 모드 (-admin)
	public String Encoding; // 파일 문자 인코딩 (기본값 UTF-8)
	public String GameData; // 게임 데이터 파일 (기본값 gameData.txt)
	public String Save; // 저장할 파일 (기본값 게임 데이터 파일)
	
	public MainFrame FRAME;
	public MapPanel MAP;
	
	// 그래픽 암호화 키 (AES 128비트)
	private static final SecretKeySpec GRAPHIC_KEY = new SecretKeySpec("JavardryGraphic!".getBytes(), "AES");
	
	public MainMode(boolean admin, String encoding, boolean encryptGraphic, boolean decryptGraphic, String save, String gameData, String graphicPath, String config, String error, boolean errorText) throws Exception {
		Admin = admin;
		Encoding = encoding.equals("") ? "UTF-8" : encoding;
		GameData = gameData.equals("") ? "gameData.txt" : gameData;
		// Save falls back to the already resolved GameData, so Ctrl+S rewrites the loaded file
		// unless a separate save path is given.
		Save = save.equals("") ? GameData : save;
		
		// 오류 출력을 파일에 이어 쓰기
		if (errorText || !error.equals("")) {
			// The stream is opened in append mode with autoflush, so every message reaches the
			// file at once and earlier runs are kept.
			System.setErr(new PrintStream(new FileOutputStream(error.equals("") ? "error.txt" : error, true), true, Encoding));
		}
		
		// 그래픽 암호화, 복호화는 창을 열지 않고 끝냄
		if (encryptGraphic || decryptGraphic) {
			graphicCrypt(graphicPath, encryptGraphic);
			// MAP and FRAME stay null in this case.
			return;
		}
		
		MAP = new MapPanel(this);
		// The highlight starts at (0, 0) on the whole cell (4), the first step of the Tab cycle 4
		// → 2 → 3.
		MAP.MotionX = 0;
		MAP.MotionY = 0;
		MAP.MotionD = 4;
		// A missing file gives empty Properties, so every cell keeps the value MapPanel started
		// with.
		mapData(readProperties(GameData));
		
		Properties settings = readProperties(config);
		// A non-numeric FontSize throws NumberFormatException out of the constructor.
		FRAME = new MainFrame(this, new Font(settings.getProperty("Font", "Monospaced"), Font.PLAIN, Integer.parseInt(settings.getProperty("FontSize", "12"))));
		FRAME.setVisible(true);
	}
	
	// 숫자 앞을 0으로 채워 digit 자리로
	public String digitMatch(int number, int digit) {
		// digit 2 builds "%02d", so 5 becomes "05"; longer numbers are not cut, so 12 with digit 1
		// stays "12".
		return String.format("%0" + digit + "d", number);
	}
	
	// 파일이 없으면 빈 Properties
	private Properties readProperties(String file) throws IOException {
		Properties properties = new Properties();
		// A directory counts as missing, just like an absent path.
		if (new File(file).isFile()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), Encoding)) {properties.load(reader);}
		}
		return properties;
	}
	
	// data에 있는 키는 맵에 읽고, 없는 키는 맵의 값을 data에 넣음 (읽기와 저장 공용)
	private void mapData(Properties data) {
		for (int x = 0; x < MAP.MapWidth; x++) {
			for (int y = 0; y < MAP.MapHeight; y++) {
				// For x = 3, y = 4 this gives keys such as "Space.3.4".
				String key = "." + x + "." + y;
				MAP.WestWall[x][y] = value(data, "WestWall" + key, MAP.WestWall[x][y]);
				MAP.SouthWall[x][y] = value(data, "SouthWall" + key, MAP.SouthWall[x][y]);
				MAP.Space[x][y] = value(data, "Space" + key, MAP.Space[x][y]);
				// A non-integer MonsterRoom value in the file throws NumberFormatException while
				// loading.
				MAP.MonsterRoom[x][y] = Integer.parseInt(value(data, "MonsterRoom" + key, "" + MAP.MonsterRoom[x][y]));
				// parseBoolean reads anything other than "true" (any case) as false.
				MAP.Mapping[x][y] = Boolean.parseBoolean(value(data, "Mapping" + key, "" + MAP.Mapping[x][y]));
			}
		}
		// The 100 slots match the room numbers 0 to 99 that edit accepts.
		for (int n = 0; n < 100; n++) {
			MAP.RoomGuardian[n] = value(data, "RoomGuardian." + n, MAP.RoomGuardian[n]);
		}
	}
	
	private String value(Properties data, String key, String value) {
		// With an empty Properties this copies the map's current value into data, which is how
		// saveData collects the map. With loaded data, existing keys win.
		data.putIfAbsent(key, value);
		return data.getProperty(key);
	}
	
	private void saveData() throws IOException {
		Properties data = new Properties();
		mapData(data);
		// 저장할 파일에 있던 맵 밖의 항목은 그대로 둠
		Properties file = readProperties(Save);
		file.putAll(data);
		// The stream is opened only after the merge, because opening it truncates the file.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(Save), Encoding)) {file.store(writer, "JavardryEditor");}
	}
	
	/*
	 방향키: 강조 칸 이동
	 Tab: 칸 전체(4) → 남쪽 벽(2) → 서쪽 벽(3)
	 0, 1, 2: 편집 모드
	 Enter: 편집
	 Ctrl+S: 저장
	*/
	@Override
	public void keyPressed(KeyEvent e) {
		int key = e.getKeyCode();
		// Up increases MotionY and Down decreases it, so y grows upward. Both coordinates are
		// clamped to 0 and the map size minus one.
		if (key == KeyEvent.VK_LEFT && MAP.MotionX > 0) {MAP.MotionX--;}
		else if (key == KeyEvent.VK_RIGHT && MAP.MotionX < MAP.MapWidth - 1) {MAP.MotionX++;}
		else if (key == KeyEvent.VK_UP && MAP.MotionY < MAP.MapHeight - 1) {MAP.MotionY++;}
		else if (key == KeyEvent.VK_DOWN && MAP.MotionY > 0) {MAP.MotionY--;}
		else if (key == KeyEvent.VK_TAB) {MAP.MotionD = (MAP.MotionD == 4) ? 2 : (MAP.MotionD == 2) ? 3 : 4;}
		else if (key >= KeyEvent.VK_0 && key <= KeyEvent.VK_2) {MAP.MapEditMode = key - KeyEvent.VK_0;}
		else if (key == KeyEvent.VK_ENTER) {edit();}
		else if (key == KeyEvent.VK_S && e.isControlDown()) {
			// A failed save only shows a message, and the editor keeps running.
			try {saveData();} catch (IOException ex) {JOptionPane.showMessageDialog(FRAME, "저장할 수 없습니다: " + ex.getMessage());}
		}
		// Runs after every key, including keys that were not handled.
		MAP.repaint();
	}
	
	// 강조된 칸이나 벽을 편집 모드에 따라 편집, 취소하면 바꾸지 않음
	private void edit() {
		int x = MAP.MotionX;
		int y = MAP.MotionY;
		if (MAP.MapEditMode == 0) {
			// MotionD 4 picks Space and 2 picks SouthWall. Any other value falls to WestWall.
			String[][] data = (MAP.MotionD == 4) ? MAP.Space : (MAP.MotionD == 2) ? MAP.SouthWall : MAP.WestWall;
			String value = JOptionPane.showInputDialog(FRAME, (MAP.MotionD == 4) ? "공간" : (MAP.MotionD == 2) ? "남쪽 벽" : "서쪽 벽", data[x][y]);
			// null means the dialog was cancelled.
			if (value == null) {return;}
			if (value.equals("")) {JOptionPane.showMessageDialog(FRAME, "빈 값은 넣을 수 없습니다."); return;}
			data[x][y] = value;
		} else if (MAP.MapEditMode == 1) {
			String value = JOptionPane.showInputDialog(FRAME, "몬스터방 번호 (-1: 없음)", MAP.MonsterRoom[x][y]);
			if (value == null) {return;}
			// Accepts -1 and 0 to 99, including "07" as 7. Rejects "100", "-2" and "x".
			if (!value.matches("-1|[0-9]{1,2}")) {JOptionPane.showMessageDialog(FRAME, "몬스터방 번호는 -1부터 99까지입니다."); return;}
			int room = Integer.parseInt(value);
			// The guardian is asked for only when a real room is chosen. Cancelling it also leaves
			// the cell's room unchanged, while an empty answer is stored.
			if (room > -1) {
				String guardian = JOptionPane.showInputDialog(FRAME, "보스 (빈 값: 없음)", MAP.RoomGuardian[room]);
				if (guardian == null) {return;}
				MAP.RoomGuardian[room] = guardian;
			}
			MAP.MonsterRoom[x][y] = room;
		} else if (MAP.MapEditMode == 2) {
			// Mode 2 toggles the flag directly, with no dialog.
			MAP.Mapping[x][y] = !MAP.Mapping[x][y];
		}
	}
	
	// 폴더 안의 파일(하위 폴더 제외)을 모두 암호화(encrypt: true) 또는 복호화
	private void graphicCrypt(String path, boolean encrypt) {
		// listFiles returns null when the path is not a readable directory.
		File[] files = new File(path).listFiles();
		if (files == null) {System.err.println("폴더가 없습니다: " + path); return;}
		int count = 0;
		for (File file : files) {
			if (!file.isFile()) {continue;}
			try {
				byte[] data = Files.readAllBytes(file.toPath());
				// Each file gets its own Cipher instance.
				Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				if (encrypt) {
					// 파일 앞 12바이트: 파일마다 새로 만든 IV
					byte[] iv = new byte[12];
					new SecureRandom().nextBytes(iv);
					// The output is the 12-byte IV followed by the ciphertext and a 16-byte tag.
					// For example, the 11-byte "first image" becomes 39 bytes.
					cipher.init(Cipher.ENCRYPT_MODE, GRAPHIC_KEY, new GCMParameterSpec(128, iv));
					out.write(iv);
					out.write(cipher.doFinal(data));
				} else {
					// 이 프로그램이 암호화하지 않은 파일은 인증 태그가 맞지 않아 실패
					cipher.init(Cipher.DECRYPT_MODE, GRAPHIC_KEY, new GCMParameterSpec(128, data, 0, 12));
					// The IV is read back from the first 12 bytes. A shorter or tampered file
					// throws before Files.write, so the file stays untouched.
					out.write(cipher.doFinal(data, 12, data.length - 12));
				}
				// The file is overwritten in place, so encrypting twice stacks two layers.
				Files.write(file.toPath(), out.toByteArray());
				count++;
			} catch (Exception e) {
				// A failure skips only this file, and the loop goes on.
				System.err.println("처리할 수 없는 파일: " + file.getName() + " (" + e + ")");
			}
		}
		// Only files written successfully are counted.
		System.out.println(count + (encrypt ? "개 파일 암호화" : "개 파일 복호화"));
	}
}
