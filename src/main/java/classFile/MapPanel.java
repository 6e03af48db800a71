/*
 * Draws a grid map of MapWidth by MapHeight cells on a Swing panel, with cell (0,0) at the bottom
 * left, from string-coded tables held in public fields that other code fills before asking for a
 * repaint. paintComponent paints in a fixed order: background, green grid, axis numbers, west
 * walls, south walls, then cell contents in edit modes 0 and 2 or monster room numbers in mode 1,
 * then the translucent unmapped-cell veil in mode 2 and last the cyan highlight chosen by MotionX,
 * MotionY and MotionD. Wall and cell codes are chosen by their first character, and extra
 * comma-separated fields add variants. variableClear allocates and resets the tables at the
 * current size, so after MapWidth or MapHeight change it has to run before the next paint.
 */
package classFile;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import javax.swing.JPanel;

/**
 * Later layers paint over earlier ones, so the order of steps in paintComponent decides what stays
 * visible. Every table is indexed [x][y], with y growing northward on the map and upward on
 * screen.
 */
public class MapPanel extends JPanel{
	
	/**
	 * Read only by paintComponent, for the "fontWidth" size unit, the frame font and the label
	 * text from digitMatch.
	 */
	private MainMode Mm;

	/**
	 * Size in cells. variableClear allocates every table with these sizes, so if either grows
	 * without calling variableClear for each table, paintComponent indexes past the arrays.
	 */
	public int MapWidth = 20; // 기본값 20x20
	public int MapHeight = 20;
	
	/*
	 EditMode 별 표시
	 0(기본값): 공간 정보 표시
	 1: 몬스터방 번호 표시
	 2: 공간 정보 및 미맵핑 칸 표시
	*/
	public int MapEditMode = 0;
	
	/**
	 * Any value above -1 is also used as an index into RoomGuardian in edit mode 1, so it must
	 * stay below that array's length of 100.
	 */
	public int[][] MonsterRoom; // 칸별 몬스터방 번호 (-1: 없음)
	
	/* 강조 표시할 좌표 및 종류
	[좌표]
	남서쪽이 (0, 0)
	[종류]
	칸 전체:		4
	남쪽 벽:		2
	서쪽 벽:		3
	*/
	public int MotionX = -1; // 세 값 중 하나라도 -1이면 표시하지 않음
	public int MotionY = -1;
	/**
	 * MotionD 4 fills the cell, 2 highlights its south edge and 3 its west edge; any other value
	 * that is not -1 passes the visibility check but draws nothing.
	 */
	public int MotionD = -1;
	
	// 칸별 맵핑 여부 (false인 칸은 편집 모드 2에서 덮어 표시)
	public boolean[][] Mapping;
	// 몬스터방 번호별 보스 정보 (빈 문자열: 없음)
	public String[] RoomGuardian;
	
	// 맵 레벨 변수 시작
	public String[][] WestWall; // 서쪽 벽
	/**
	 * Entry [x][y] is the edge under cell (x,y). The map's top border has no entry of its own and
	 * repeats row 0, just as the east border repeats WestWall column 0.
	 */
	public String[][] SouthWall; // 남쪽 벽
	/**
	 * The first character picks the cell symbol; fields after commas, up to an optional "<>",
	 * carry the "b" and "c0"/"c1"/"c2" markers tested by spaceNotTeleportCheck.
	 */
	public String[][] Space; // 공간 정보 표시
	
	/**
	 * Stores the mode object before any paint reads it, then builds all three groups of tables at
	 * the default 20x20 size; the three calls touch separate fields, so their order does not
	 * matter.
	 */
	MapPanel(MainMode mode) {
		Mm = mode;
		
		this.variableClear("mapping");
		this.variableClear("room");
		this.variableClear("map");
	}
	
	/**
	 * Recomputes the whole layout from the current font unit on each call, so a new unit or map
	 * size only needs a repaint once the tables match the size.
	 */
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2D = (Graphics2D)g;
		
		// Every length below is a multiple of this unit, so the whole drawing scales with it.
		int font = Mm.FRAME.getValue("fontWidth");
		// Worked example with a unit of 10 and 20 rows: cells are 30 pixels, the grid's left edge
		// is x=40 and its bottom edge y=620, leaving room below for the column numbers. Because
		// screen y is flipped, cell (i,j) spans x 40+30i to 70+30i and y 590-30j to 620-30j.
		double startX = (font * 4);
		double startY = (font * 3 * MapHeight) + (font * 2);
		double size = (font * 3);
		// Text origin: scaleX equals startX and scaleY is 0.8 unit above startY, so baselines
		// placed from it land inside a cell rather than on its bottom edge.
		double scaleX = (font * 4);
		double scaleY = (font * 3 * MapHeight) + (font * 1.2);
		
		// Antialiasing is off so the one-pixel lines and the fills, which are inset by 1 to keep
		// grid lines showing, draw without blended edges.
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		g2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g2D.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER));
		g2D.setFont(Mm.FRAME.MAIN_FONT);
		
		// 배경 채우기
		Dimension size2D = this.getSize();
		// No color has been set yet, so this fills the whole panel with the color the Graphics
		// object arrived with.
		g2D.fill(new Rectangle2D.Double(0, 0, size2D.width, size2D.height));
		
		// 격자 그리기, 왼쪽 아래가 시작 지점
		g2D.setColor(new Color(34, 139, 34));
		// Each pass draws the vertical line at column boundary i and the horizontal line at row
		// boundary j, so together the passes cover all MapWidth+1 vertical and MapHeight+1
		// horizontal boundaries.
		for (int i = 0; i <= MapWidth; i++) {
			for (int j = 0; j <= MapHeight; j++) {
				//세로줄 그리기
				g2D.draw(new Line2D.Double(startX + (size * i), startY, startX + (size * i), (startY - (size * MapHeight))));
				//가로줄 그리기
				g2D.draw(new Line2D.Double(startX, startY - (size * j), startX + (size * MapWidth), (startY - (size * j))));
			}
		}

		// Light gray for the axis numbers drawn next.
		g2D.setColor(new Color(180, 180, 180));
		
		// 좌표 표시
		for (int i = 0; i < MapWidth; i++) {
			// Column numbers: the baseline is scaleY+size+size/4, which with a unit of 10 is
			// startY+29.5, under the bottom row, and x is a quarter cell right of each column's
			// left edge.
			g2D.drawString(Mm.digitMatch(i, 2), (int)(scaleX + (size * i) + (size / 4)), (int)(scaleY + size + (size / 4)));
		}
		for (int i = 0; i < MapHeight; i++) {
			// Row numbers start one cell width left of the grid (x = startX - size, one unit from
			// the panel edge), with their baseline 0.8 unit above the row's bottom edge.
			g2D.drawString(Mm.digitMatch(i, 2), (int)(scaleX + (size * -1)), (int)(scaleY - (size * i)));
		}
		
		// 벽면 정보 표시
		for (int i = 0; i < MapWidth + 1; i++) {
			// The loop runs one column past the map so the east border is drawn; that extra column
			// has no data of its own and reuses column 0, so the east border always shows the same
			// walls as the west border.
			int n = i;
			if (n == MapWidth) {n = 0;}
			for (int j = 0; j < MapHeight; j++) {
				// Only codes 1 to 6 are drawn; any other first character, including the cleared
				// value "0", leaves the edge as plain grid. An empty string throws here.
				if (!(WestWall[n][j].charAt(0) == '1' || WestWall[n][j].charAt(0) == '2'
					|| WestWall[n][j].charAt(0) == '3' || WestWall[n][j].charAt(0) == '4'
					|| WestWall[n][j].charAt(0) == '5' || WestWall[n][j].charAt(0) == '6'
				)) {continue;}
				// Code 5's base line is cyan and all others are white; the branches below may
				// change the color for their extra marks.
				if (WestWall[n][j].charAt(0) == '5') {g2D.setColor(Color.cyan);}
				else {g2D.setColor(Color.white);}
				// The edge runs along x = startX + size*i from the row's bottom (startY - size*j)
				// to its top.
				g2D.draw(new Line2D.Double(startX + (size * i), startY - (size * j), startX + (size * i), startY - (size * (j + 1))));
				// Codes 2 and 6 add two one-unit horizontal ticks crossing the edge at one and two
				// units above the row's bottom, white for 2 and cyan for 6.
				if (WestWall[n][j].charAt(0) == '2' || WestWall[n][j].charAt(0) == '6') {
					if (WestWall[n][j].charAt(0) == '2') {g2D.setColor(Color.white);}
					else if (WestWall[n][j].charAt(0) == '6') {g2D.setColor(Color.cyan);}
					g2D.draw(new Line2D.Double(startX + (size * i) - (font / 2), startY - (size * j) - font, startX + (size * i) + (font / 2), startY - (size * j) - font));
					g2D.draw(new Line2D.Double(startX + (size * i) - (font / 2), startY - (size * j) - font * 2, startX + (size * i) + (font / 2), startY - (size * j) - font * 2));
				} else if (WestWall[n][j].charAt(0) == '4') {
					// Code 4 needs an integer second comma field, or the split index or parseInt
					// throws. 1 puts the ticks on the west side of the edge, 3 on the east side,
					// and any other value draws only the edge. Example: "4,1" splits into "4" and
					// "1", so data is 1 and each tick runs from half a unit left of the edge to
					// the edge.
					int data = Integer.parseInt(WestWall[n][j].split(",")[1]);
					if (data == 1) {
						g2D.draw(new Line2D.Double(startX + (size * i) - (font / 2), startY - (size * j) - font, startX + (size * i), startY - (size * j) - font));
						g2D.draw(new Line2D.Double(startX + (size * i) - (font / 2), startY - (size * j) - font * 2, startX + (size * i), startY - (size * j) - font * 2));
					} else if (data == 3) {
						g2D.draw(new Line2D.Double(startX + (size * i), startY - (size * j) - font, startX + (size * i) + (font / 2), startY - (size * j) - font));
						g2D.draw(new Line2D.Double(startX + (size * i), startY - (size * j) - font * 2, startX + (size * i) + (font / 2), startY - (size * j) - font * 2));
					}
				} else if (WestWall[n][j].charAt(0) == '3') {
					// Code 3 draws a one-unit circle centred on the edge, 1.5 units above the
					// row's bottom; it is cyan when the string has three or more comma fields, and
					// otherwise keeps the white set above.
					if (WestWall[n][j].split(",").length > 2) {g2D.setColor(Color.cyan);}
					g2D.draw(new Ellipse2D.Double(startX + (size * i) - (font / 2), startY - (size * j) - font * 2, font, font));
				} else if (WestWall[n][j].charAt(0) == '5') {
					// Code 5 also needs an integer second field. The color goes back to white for
					// a wedge of two lines whose point is 1.5 units up: with 1 the point is half a
					// unit east of the edge, with 3 half a unit west, and any other value leaves
					// only the cyan edge.
					int data = Integer.parseInt(WestWall[n][j].split(",")[1]);
					g2D.setColor(Color.white);
					if (data == 1) {
						g2D.draw(new Line2D.Double(startX + (size * i) - (font / 2), startY - (size * j) - font, startX + (size * i) + (font / 2), startY - (size * j) - font * 1.5));
						g2D.draw(new Line2D.Double(startX + (size * i) - (font / 2), startY - (size * j) - font * 2, startX + (size * i) + (font / 2), startY - (size * j) - font * 1.5));
					} else if (data == 3) {
						g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * j) - font, startX + (size * i) - (font / 2), startY - (size * j) - font * 1.5));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * j) - font * 2, startX + (size * i) - (font / 2), startY - (size * j) - font * 1.5));
					}
				}
			}
		}
		// Same scheme for horizontal edges: the extra row j == MapHeight is the top border and
		// reuses row 0's south walls.
		for (int i = 0; i < MapWidth; i++) {
			for (int j = 0; j < MapHeight + 1; j++) {
				int n = j;
				if (n == MapHeight) {n = 0;}
				if (!(SouthWall[i][n].charAt(0) == '1' || SouthWall[i][n].charAt(0) == '2'
					|| SouthWall[i][n].charAt(0) == '3' || SouthWall[i][n].charAt(0) == '4'
					|| SouthWall[i][n].charAt(0) == '5' || SouthWall[i][n].charAt(0) == '6'
				)) {continue;}
				if (SouthWall[i][n].charAt(0) == '5') {g2D.setColor(Color.cyan);}
				else {g2D.setColor(Color.white);}
				// The edge runs along y = startY - size*j from the cell's left boundary to its
				// right one.
				g2D.draw(new Line2D.Double(startX + (size * i), startY - (size * j), startX + (size * (i + 1)), startY - (size * j)));
				// Codes 2 and 6 add two vertical ticks one and two units right of the cell's left
				// boundary, each one unit long and centred on the edge.
				if (SouthWall[i][n].charAt(0) == '2' || SouthWall[i][n].charAt(0) == '6') {
					if (SouthWall[i][n].charAt(0) == '2') {g2D.setColor(Color.white);}
					else if (SouthWall[i][n].charAt(0) == '6') {g2D.setColor(Color.cyan);}
					g2D.draw(new Line2D.Double(startX + (size * i) + font, startY - (size * j) - (font / 2), startX + (size * i) + font, startY - (size * j) + (font / 2)));
					g2D.draw(new Line2D.Double(startX + (size * i) + (font * 2), startY - (size * j) - (font / 2), startX + (size * i) + (font * 2), startY - (size * j) + (font / 2)));
				} else if (SouthWall[i][n].charAt(0) == '4') {
					// Code 4 needs an integer second field: 0 puts the ticks below the edge on
					// screen (toward cell j-1) and 2 above it, because screen y grows downward;
					// other values draw only the edge.
					int data = Integer.parseInt(SouthWall[i][n].split(",")[1]);
					if (data == 0) {
						g2D.draw(new Line2D.Double(startX + (size * i) + font, startY - (size * j), startX + (size * i) + font, startY - (size * j) + (font / 2)));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 2), startY - (size * j), startX + (size * i) + (font * 2), startY - (size * j) + (font / 2)));
					} else if (data == 2) {
						g2D.draw(new Line2D.Double(startX + (size * i) + font, startY - (size * j), startX + (size * i) + font, startY - (size * j) - (font / 2)));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 2), startY - (size * j), startX + (size * i) + (font * 2), startY - (size * j) - (font / 2)));
					}
				} else if (SouthWall[i][n].charAt(0) == '3') {
					// Code 3: a one-unit circle centred on the edge 1.5 units from the cell's left
					// boundary, cyan when there are three or more comma fields.
					if (SouthWall[i][n].split(",").length > 2) {g2D.setColor(Color.cyan);}
					g2D.draw(new Ellipse2D.Double(startX + (size * i) + font, startY - (size * j) - (font / 2), font, font));
				} else if (SouthWall[i][n].charAt(0) == '5') {
					// Code 5: a white wedge whose point sits 1.5 units from the left boundary,
					// pointing up for 0 and down for 2.
					int data = Integer.parseInt(SouthWall[i][n].split(",")[1]);
					g2D.setColor(Color.white);
					if (data == 0) {
						g2D.draw(new Line2D.Double(startX + (size * i) + font, startY - (size * j) + (font / 2), startX + (size * i) + (font * 1.5), startY - (size * j) - (font / 2)));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 2), startY - (size * j) + (font / 2), startX + (size * i) + (font * 1.5), startY - (size * j) - (font / 2)));
					} else if (data == 2) {
						g2D.draw(new Line2D.Double(startX + (size * i) + font, startY - (size * j) - (font / 2), startX + (size * i) + (font * 1.5), startY - (size * j) + (font / 2)));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 2), startY - (size * j) - (font / 2), startX + (size * i) + (font * 1.5), startY - (size * j) + (font / 2)));
					}
				}
			}
		}
		// Cell contents are drawn only in modes 0 and 2 and room numbers only in mode 1, so the
		// two never appear together; any other mode value draws neither.
		if (MapEditMode == 0 || MapEditMode == 2) {
			for (int i = 0; i < MapWidth; i++) {
				for (int j = 0; j < MapHeight; j++) {
					// Each branch draws inside the cell's own square, whose top edge is startY -
					// size*(j+1). Only one branch runs per cell, and unknown first characters,
					// including "0", leave the cell empty.
					if (Space[i][j].charAt(0) == '1') {
						//일반 공간
						g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
						g2D.setColor(new Color(150, 150, 150));
						g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
						g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							//텔레포트 적용 안함 공간
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							// For type 1 the "c" marker is a 1.5-unit square 0.8 unit in from the
							// top-left corner instead of the full-cell fill the other types use,
							// so the gray fill still shows around it.
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + (font * 0.8), startY - (size * (j + 1)) + (font * 0.8), font * 1.5, font * 1.5));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						// The "b" marker is the same white X from half a unit inside each corner
						// wherever it is checked; here it is opaque, while several other branches
						// draw it at 0.7 alpha.
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
						}
						
					} else if (Space[i][j].charAt(0) == '2') {
						//계단 (위쪽 화살표)
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.orange);
						// Up arrow: a vertical shaft down the cell's middle, half a unit in from
						// top and bottom, with two head strokes at its top end.
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2)));
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2) - (font / 2), startY - (size * (j + 1)) + font));
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2) + (font / 2), startY - (size * (j + 1)) + font));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					} else if (Space[i][j].charAt(0) == '3') {
						//계단 (양방향 화살표)
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.orange);
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2)));
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2) - (font / 2), startY - (size * (j + 1)) + font));
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2) + (font / 2), startY - (size * (j + 1)) + font));
						// Two-headed arrow: the same shaft as type 2, with these strokes adding a
						// head at the bottom end.
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2), startX + (size * i) + (size / 2) - (font / 2), startY - (size * (j + 1)) + size - font));
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2), startX + (size * i) + (size / 2) + (font / 2), startY - (size * (j + 1)) + size - font));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					} else if (Space[i][j].charAt(0) == '4') {
						//계단 (아래쪽 화살표)
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.orange);
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2)));
						// Down arrow: the head strokes sit at the bottom end of the shaft.
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2), startX + (size * i) + (size / 2) - (font / 2), startY - (size * (j + 1)) + size - font));
						g2D.draw(new Line2D.Double(startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2), startX + (size * i) + (size / 2) + (font / 2), startY - (size * (j + 1)) + size - font));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					} else if (Space[i][j].charAt(0) == '5') {
						//물웅덩이
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.cyan);
						// Two nested cyan circles, both centred 1.5 units right of and below the
						// cell's top-left corner.
						g2D.draw(new Ellipse2D.Double(startX + (size * i) + (font * 0.8), startY - (size * (j + 1)) + (font * 0.8), font * 1.4, font * 1.4));
						g2D.draw(new Ellipse2D.Double(startX + (size * i) + (font * 1.2), startY - (size * (j + 1)) + (font * 1.2), font * 0.6, font * 0.6));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
						}
					} else if (Space[i][j].charAt(0) == '6') {
						//화염
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.red);
						// A flat red ellipse two units wide and half a unit tall, starting 1.2
						// units above the cell's bottom.
						g2D.draw(new Ellipse2D.Double(startX + (size * i) + (font * 0.6), startY - (size * (j + 1)) + size - (font * 1.2), font * 2, font / 2));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
						}
					} else if (Space[i][j].charAt(0) == '7') {
						//몬스터 하우스
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.yellow);
						// Letters use the text origin: with a unit of 10 the baseline is scaleY -
						// 30j + 3 = startY - 30j - 5, half a unit above the cell's bottom, and x
						// is 30/2.2, about 13.6 pixels, right of the cell's left edge.
						g2D.drawString("M", (int)(scaleX + (size * i) + (size / 2.2)), (int)(scaleY - (size * j) + (size / 10)));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					} else if (Space[i][j].charAt(0) == '8') {
						//A 순간이동기
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.cyan);
						// Type 8: a cyan ellipse low in the cell, centred 1.5 units from the left,
						// with two orange lines rising from near its centre and spreading to one
						// unit below the top.
						g2D.draw(new Ellipse2D.Double(startX + (size * i) + (font * 0.5), startY - (size * (j + 1)) + size - (font * 1.2), font * 2, font / 2));
						g2D.setColor(Color.orange);
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 1.5), startY - (size * (j + 1)) + size - (font), startX + (size * i) + font, startY - (size * (j + 1)) + font));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 1.5), startY - (size * (j + 1)) + size - (font), startX + (size * i) + (font * 2), startY - (size * (j + 1)) + font));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
						}
					} else if (Space[i][j].charAt(0) == '9') {
						//B 순간이동기
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.cyan);
						// Type 9 turns type 8 upside down: the ellipse sits 2.3 units above the
						// bottom and the orange lines rise from one unit above the bottom to meet
						// below it.
						g2D.draw(new Ellipse2D.Double(startX + (size * i) + (font * 0.5), startY - (size * (j + 1)) + size - (font * 2.3), font * 2, font / 2));
						g2D.setColor(Color.orange);
						g2D.draw(new Line2D.Double(startX + (size * i) + (font), startY - (size * (j + 1)) + size - (font), startX + (size * i) + (font * 1.5), startY - (size * (j + 1)) + font));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 2), startY - (size * (j + 1)) + size - (font), startX + (size * i) + (font * 1.5), startY - (size * (j + 1)) + font));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
						}
					} else if (Space[i][j].charAt(0) == 'a') {
						//하수구
						g2D.setColor(new Color(200, 200, 200));
						g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
						
					} else if (Space[i][j].charAt(0) == 'E') {
						//함정
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						g2D.setColor(Color.red);
						g2D.drawString("E", (int)(scaleX + (size * i) + (size / 2.2)), (int)(scaleY - (size * j) + (size / 10)));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					} else if (Space[i][j].charAt(0) == 'R') {
						//동쪽 함정 방지
						g2D.setColor(Color.magenta);
						g2D.drawString("R", (int)(scaleX + (size * i) + (size / 2.2)), (int)(scaleY - (size * j) + (size / 10)));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					} else if (Space[i][j].charAt(0) == 'S') {
						//방화 시설
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						// The yellow square with an X is drawn at 0.7 alpha, and opacity is
						// restored before the "b" check.
						g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
						g2D.setColor(Color.yellow);
						g2D.draw(new Rectangle2D.Double(startX + (size * i) + (font * 0.8), startY - (size * (j + 1)) + (font * 0.8), font * 1.4, font * 1.4));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 0.9), startY - (size * (j + 1)) + (font * 0.9), startX + (size * i) + (font * 2.2), startY - (size * (j + 1)) + (font * 2.2)));
						g2D.draw(new Line2D.Double(startX + (size * i) + (font * 2.2), startY - (size * (j + 1)) + (font * 0.9), startX + (size * i) + (font * 0.9), startY - (size * (j + 1)) + (font * 2.2)));
						g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
						}
					} else if (Space[i][j].charAt(0) == 'W') {
						//서쪽 함정 방지
						g2D.setColor(Color.magenta);
						g2D.drawString("W", (int)(scaleX + (size * i) + (size / 2.2)), (int)(scaleY - (size * j) + (size / 10)));
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					} else if (Space[i][j].charAt(0) == 'b') {
						//가방 미획득
						if (spaceNotTeleportCheck(Space[i][j], "c")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
							g2D.setColor(new Color(218, 112, 214));
							g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
						// Type b draws the white X on its own, without needing a "b" field.
						g2D.setColor(Color.white);
						g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
						g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
					} else if (Space[i][j].charAt(0) == 'c') {
						//맵 열기 가능
						g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
						g2D.setColor(new Color(218, 112, 214));
						g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
						g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						if (Space[i][j].charAt(2) == '0') {
							g2D.setColor(Color.yellow);
							g2D.drawString("S", (int)(scaleX + (size * i) + (size / 2.2)), (int)(scaleY - (size * j) + (size / 10)));
						} else if (Space[i][j].charAt(2) == '1') {
							g2D.setColor(Color.yellow);
							g2D.drawString("I", (int)(scaleX + (size * i) + (size / 2.2)), (int)(scaleY - (size * j) + (size / 10)));
						}
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					} else if (Space[i][j].charAt(0) == 'd') {
						//철창
						int data = Integer.parseInt(Space[i][j].split(",")[1]);
						g2D.setColor(Color.magenta);
						if (data == 0) {
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + size - (font / 2), startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + size - (font / 2), startX + (size * i) + (size / 2), startY - (size * (j + 1)) + (font / 2)));
						} else if (data == 1) {
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (size / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (size / 2), startX + (size * i) + (font / 2), startY - (size * (j + 1)) + size - (font / 2)));
						} else if (data == 2) {
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (size / 2), startY - (size * (j + 1)) + size - (font / 2)));
						} else if (data == 3) {
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (size / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (size / 2), startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + size - (font / 2)));
						}
						if (spaceNotTeleportCheck(Space[i][j], "b")) {
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
							g2D.setColor(Color.white);
							g2D.draw(new Line2D.Double(startX + (size * i) + (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + size - font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.draw(new Line2D.Double(startX + (size * i) + size - (font / 2), startY - (size * (j + 1)) + (font / 2), startX + (size * i) + font / 2, startY - (size * (j + 1)) + size - (font / 2)));
							g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
						}
					}
				}
			}
		} else if (MapEditMode == 1) {
			for (int i = 0; i < MapWidth; i++) {
				for (int j = 0; j < MapHeight; j++) {
					//몬스터 방 처리
					if (MonsterRoom[i][j] > -1) {
						// Orange marks a room whose RoomGuardian entry is the empty string and red
						// any other; a null entry would throw here, and variableClear("room")
						// fills all 100 entries to prevent that.
						if (RoomGuardian[MonsterRoom[i][j]].equals("")) {g2D.setColor(Color.orange);}
						else {g2D.setColor(Color.red);}
						// The baseline is size/12 below scaleY - size*j, which works out to 0.55
						// unit above the cell's bottom for any unit.
						g2D.drawString(Mm.digitMatch(MonsterRoom[i][j], 2), (int)(scaleX + (size * i) + (size / 4)), (int)(scaleY - (size * j) + (size / 12)));
					}
				}
			}
		}
		// This half transparency covers both the unmapped veil and the highlight, and nothing
		// resets it before the method ends.
		g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
		if (MapEditMode == 2) {
			
			g2D.setColor(new Color(156, 140, 255));
			for (int i = 0; i < MapWidth; i++) {
				for (int j = 0; j < MapHeight; j++) {
					// Only cells still false in Mapping get the lavender veil; the one-pixel inset
					// keeps the grid lines visible.
					if (!Mapping[i][j]) {
						g2D.fill(new Rectangle2D.Double(startX + (size * i) + 1, startY - (size * (j + 1)) + 1, size - 1, size - 1));
					}
				}
			}
		}
		// A -1 in any of the three fields hides the highlight.
		if (MotionX > -1 && MotionY > -1 && MotionD > -1) {
			g2D.setColor(Color.cyan);
			if (MotionD == 4) { // 칸 전체 표시
				g2D.fill(new Rectangle2D.Double(startX + (size * MotionX) + 1, startY - (size * (MotionY + 1)) + 1, size - 1, size - 1));
			} else if (MotionD == 2) { // 남쪽 벽 표시, 맨 아래 줄이면 맨 위 경계에도 표시
				if (MotionY == 0) {
					// A band two units tall centred on the map's top border, since startY -
					// size*(MapHeight+1) + 2*font is one unit above that border; this matches the
					// wall loop, where the top border repeats row 0's south walls.
					g2D.fill(new Rectangle2D.Double(startX + (size * MotionX) + 1, startY - (size * (MapHeight + 1)) + (font * 2), size - 1, font * 2));
				}
				// A band centred on the cell's south edge: startY - size*(MotionY+1) + 2*font is
				// one unit above it. Example with unit 10 and MotionY 2: 620 - 90 + 20 = 550, so
				// the band spans 550 to 570 around the edge at 560.
				g2D.fill(new Rectangle2D.Double(startX + (size * MotionX) + 1, startY - (size * (MotionY + 1)) + (font * 2), size - 1, font * 2));
			} else if (MotionD == 3) { // 서쪽 벽 표시, 맨 왼쪽 줄이면 맨 오른쪽 경계에도 표시
				if (MotionX == 0) {
					// A matching band centred on the east border, which repeats column 0's west
					// walls.
					g2D.fill(new Rectangle2D.Double(startX + (size * (MapWidth - 1)) + (font * 2), startY - (size * (MotionY + 1)) + 1, font * 2, size - 1));
				}
				// startX + size*(MotionX-1) + 2*font is one unit left of the cell's west edge, so
				// the two-unit band straddles it; with MotionX 0 it starts one unit left of the
				// grid.
				g2D.fill(new Rectangle2D.Double(startX + (size * (MotionX - 1)) + (font * 2), startY - (size * (MotionY + 1)) + 1, font * 2, size - 1));
			}
		}
	}
	
	/**
	 * Tests a cell string for a marker field. Only the part before the first "<>" counts, split on
	 * commas, and fields must match whole, so "c0" matches but "c01" does not. Example:
	 * "1,b,c0<>x" gives fields 1, b and c0, so both tests are true. The type code is the first
	 * field, so a type b cell also passes the b test. A mode containing "b" runs only that test; a
	 * mode with neither letter returns false.
	 */
	private boolean spaceNotTeleportCheck(String string, String mode) {
		String[] str = string.split("<>")[0].split(",");
		if (mode.indexOf("b") > -1) {
			return Arrays.asList(str).contains("b");
		} else if (mode.indexOf("c") > -1) {
			return (Arrays.asList(str).contains("c0") || Arrays.asList(str).contains("c1") || Arrays.asList(str).contains("c2"));
		}
		return false;
	}
	
	/**
	 * Rebuilds one group of tables at the current MapWidth by MapHeight and drops the old
	 * contents: "mapping" marks every cell unmapped, "room" sets room numbers to -1 and all
	 * guardian entries to empty strings, and "map" sets every wall and cell code to "0", which
	 * paintComponent draws as blank. Any other mode string changes nothing.
	 */
	public void variableClear(String mode) {
		if (mode.equals("mapping")) {
			Mapping = new boolean[MapWidth][MapHeight];
			for (int i = 0; i < MapWidth; i++) {
				for (int j = 0; j < MapHeight; j++) {
					Mapping[i][j] = false;
				}
			}
		} else if (mode.equals("room")) {
			MonsterRoom = new int[MapWidth][MapHeight];
			for (int i = 0; i < MapWidth; i++) {
				for (int j = 0; j < MapHeight; j++) {
					MonsterRoom[i][j] = -1;
				}
			}
			// Fixed at 100 entries whatever the map size, so room numbers stored in MonsterRoom
			// must lie from 0 to 99.
			RoomGuardian = new String[100];
			for (int i = 0; i < 100; i++) {
				RoomGuardian[i] = "";
			}
		} else if (mode.equals("map")) {
			WestWall = new String[MapWidth][MapHeight];
			SouthWall = new String[MapWidth][MapHeight];
			Space = new String[MapWidth][MapHeight];
			for (int i = 0; i < MapWidth; i++) {
				for (int j = 0; j < MapHeight; j++) {
					WestWall[i][j] = "0";
					SouthWall[i][j] = "0";
					Space[i][j] = "0";
				}
			}
		}
	}
}
