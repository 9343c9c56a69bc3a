/*
 * Runs the library end to end on two nodes joined by one edge. It builds the graph through the
 * factory and registers a configuration whose painter gets an orange JLabel carrying each node's
 * name from a renderer. It places both nodes and paints the view into graph.png. It then hands the
 * view to a LayoutExecutor with a layouter that swaps the nodes' horizontal places, waits on a
 * latch for the executor's done callback, and prints the node positions before and after.
 */
import A.base.Edge;
import A.base.Node;
import A.layout.LayoutContext;
import app.graph.DefaultGraphFactory;
import app.graph.GenericNodeRealizer;
import app.graph.GraphView;
import app.graph.LayoutExecutor;
import app.graph.NodeCellRendererPainter;
import app.graph.NodeRealizer;
import app.graph.ViewGraph;
import app.graph.NodePainter;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import javax.imageio.ImageIO;
import javax.swing.JLabel;

/**
 * Builds a small graph, paints its nodes through a JLabel renderer into graph.png, lays it out
 * and prints what each step gave.
 */
public class GraphExample {
    public static void main(String[] args) throws Exception {
        DefaultGraphFactory factory = new DefaultGraphFactory();
        // The factory's graph is cast to ViewGraph because the realizer calls and GraphView below
        // need one.
        ViewGraph graph = (ViewGraph) factory.createContext(null);
        Node a = factory.getRoot(graph, null);
        Node b = factory.getRoot(graph, null);
        Edge edge = factory.getEdge(graph, a, b, null);
        System.out.println("graph: 2 nodes, edge " + (edge.source() == a) + " from a to b");

        // Node to name lookup; names::get below supplies the value that the renderer lambda casts
        // to String.
        Map names = Map.of(a, "a", b, "b");
        JLabel label = new JLabel("", JLabel.CENTER);
        label.setOpaque(true);
        label.setBackground(Color.ORANGE);
        Map config = GenericNodeRealizer.getFactory().createMap();
        // One JLabel serves both nodes: each call overwrites its text and returns the same
        // component.
        config.put(NodePainter.class, new NodeCellRendererPainter((view, context, value, selected) -> {
            label.setText((String) value);
            return label;
        }, names::get));
        GenericNodeRealizer.getFactory().register("label", config);
        GenericNodeRealizer.getFactory().applyConfig(graph.getNodeRealizer(a), "label");
        GenericNodeRealizer.getFactory().applyConfig(graph.getNodeRealizer(b), "label");
        // These frames give a the box 20..80 by 20..60 and b the box 120..180 by 90..130, inside
        // the 200 by 150 view, so the edge runs from centre 50,40 to centre 150,110.
        graph.getNodeRealizer(a).setFrame(20, 20, 60, 40);
        graph.getNodeRealizer(b).setFrame(120, 90, 60, 40);

        GraphView view = new GraphView(graph);
        view.setSize(200, 150);
        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        Graphics gfx = image.getGraphics();
        // The image is filled white first so pixels that no node or edge covers are white, not the
        // black that a new TYPE_INT_RGB image starts with.
        gfx.setColor(Color.WHITE);
        gfx.fillRect(0, 0, 200, 150);
        view.paint(gfx);
        ImageIO.write(image, "png", new File("graph.png"));
        // Point 50,40 is a's centre, inside its frame, so the printed colour is what a's painter
        // left there.
        System.out.println("painted graph.png, pixel in a: " + new Color(image.getRGB(50, 40)));

        print("before layout", graph, a, b);
        // The latch counts down once when the executor runs the done callback; await blocks main
        // until then.
        CountDownLatch finished = new CountDownLatch(1);
        new LayoutExecutor().doLayout(view, (LayoutContext ctx) -> {
            // The target frames keep each size but move a to x 120 and b to x 20, while before
            // layout a is at 20,20 and b at 120,90.
            ctx.getLayout().put(a, new Rectangle2D.Double(120, 20, 60, 40));
            ctx.getLayout().put(b, new Rectangle2D.Double(20, 90, 60, 40));
        }, result -> System.out.println("result: " + ((Map) result).size() + " node frames"),
                finished::countDown);
        finished.await();
        print("after layout", graph, a, b);
    }

    static void print(String step, ViewGraph graph, Node a, Node b) {
        NodeRealizer ra = graph.getNodeRealizer(a);
        NodeRealizer rb = graph.getNodeRealizer(b);
        System.out.println(step + ": a at " + ra.getX() + "," + ra.getY() + ", b at " + rb.getX() + "," + rb.getY());
    }
}
