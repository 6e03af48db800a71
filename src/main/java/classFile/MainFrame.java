package classFile;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JFrame;

public class MainFrame extends JFrame {
	
	public Font MAIN_FONT;
	
	MainFrame(MainMode mode, Font font) {
		super("JavardryEditor");
		MAIN_FONT = font;
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		
		// 격자 20칸(칸마다 3글자)과 좌표가 모두 보이는 크기
		int width = getValue("fontWidth");
		mode.MAP.setPreferredSize(new Dimension(width * 68, width * 67));
		add(mode.MAP);
		
		setFocusTraversalKeysEnabled(false); // Tab 키도 MainMode가 받음
		addKeyListener(mode);
		pack();
		setLocationRelativeTo(null);
	}
	
	// fontWidth: MAIN_FONT 한 글자의 픽셀 폭
	public int getValue(String name) {
		if (name.equals("fontWidth")) {return getFontMetrics(MAIN_FONT).charWidth('0');}
		return 0;
	}
}
