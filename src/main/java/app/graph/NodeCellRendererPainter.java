package app.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/*
 * A painter that delegates painting of nodes to the given NodeCellRenderer.
 * <p>
 * The renderer is passed the data that the given data map holds for the
 * node being painted. If no suitable view is found or the renderer returns
 * no JComponent, a plain frame is painted instead.
 * @see #NodeCellRendererPainter(NodeCellRenderer,A.base.DataProvider)
 */
public class NodeCellRendererPainter extends AbstractNodePainter implements NodePainter
{
    private NodeCellRenderer renderer;
    private A.base.DataProvider dataMap;
    /**
     * The renderer component is attached to the canvas through this wrapper while it paints, and
     * removed afterwards.
     */
    private final JComponent wrapper;

    /**
     * A shared default instance.
     */
    public static final A.base.Strategy DEFAULT_PAINTER = new DefaultPainter();

    /**
     * Creates an instance of {@link NodeCellRendererPainter} that will
     * consult renderer and dataMap when painting nodes.
     * @param renderer    the NodeCellRenderer
     * used to paint the nodes.
     * @param dataMap    the object that provides the node data items that
     * will be passed to renderer
     * when its {@link NodeCellRenderer
     * #getNodeCellRendererComponent(GraphView,NodeRealizer,Object,boolean)}
     * method is called when painting nodes.
     */
    public NodeCellRendererPainter(NodeCellRenderer renderer, A.base.DataProvider dataMap)
    {
        super();
        wrapper = new RendererWrapper(this);
        this.renderer = renderer;
        this.dataMap = dataMap;
    }

    /**
     * Returns the renderer that was assigned to this painter instance.
     */
    public NodeCellRenderer getRenderer()
    {
        return renderer;
    }

    /**
     * Returns the dataMap that was assigned to this painter instance.
     */
    public A.base.DataProvider getDataMap()
    {
        return dataMap;
    }

    /**
     * The fill comes first and then the outline, with coordinates truncated to int. A null colour
     * skips that step.
     */
    public void paintFrame(NodeRealizer context, Graphics2D gfx)
    {
        boolean hasFocus = useSelectionStyle(context, gfx);
        Color b = getFillColor(context, hasFocus)
                  ;
        if (b != null) {
            gfx.setColor(b);
            gfx.fillRect((int)context.getX(), (int)context.getY(), (int)context.getWidth(),
                      (int)context.getHeight());
        }
        Color f =
                  getLineColor(context, hasFocus);
        if (f != null) {
            gfx.setColor(f);
            gfx.drawRect((int)context.getX(), (int)context.getY(), (int)context.getWidth(),
                          (int)context.getHeight());
        }

    }

    protected Component createComponent(GraphView view, NodeRealizer context,
                                        boolean hasFocus)
    {
        // dataMap must be non-null. The value it holds for the node is passed to the renderer
        // unchanged.
        return renderer.getNodeCellRendererComponent(view, context,
                dataMap.get(context.getNode()), hasFocus);
    }

    protected void paintNode(NodeRealizer context, Graphics2D gfx,
                             boolean dashed)
    {
        GraphView view  = null;
        PaintContext paintContext = null ;
        Container comp2Paint = null;
        Object viewObject = null;

        // nodes smaller than one pixel are not painted
        if(dashed){
            paintFrame(context, gfx);
            return;
        }else if(context.getHeight()< 1 || context.getWidth()<1){
            return;
        }else{
            paintContext = PaintContexts.get(gfx);

            // The paint context's view takes precedence. Otherwise the graph's current view is
            // used, provided the node belongs to a graph.
            if(paintContext != null)
                viewObject =  paintContext.getView();
            else if( context.getNode() == null ||
                context.getNode().getGraph() == null)
                viewObject = null;
            else
                viewObject =  ((ViewGraph) context.getNode().getGraph()).getCurrentView();

            view = viewObject != null && viewObject instanceof GraphView ?
                       (GraphView)viewObject : null;

            if( view != null )
                comp2Paint = view.getCanvasComponent();
        }



        if(view != null)
            synchronized( this )
            {
                Component item2Paint =  createComponent( view,
                    context, useSelectionStyle(context,
                    gfx));

                // A null component or one that is not a JComponent falls back to the plain frame.
                if(item2Paint != null && item2Paint instanceof JComponent ) {
                    double dx = context.getX();
                    double dy = context.getY();

                    // Double buffering is switched off for the whole component tree while it
                    // paints into gfx, and restored in finally.
                    disableDoubleBuffering( (JComponent)item2Paint );
                    comp2Paint.add( wrapper );
                    wrapper.add( item2Paint );
                    // Translating lets the component paint at 0,0. The finally block undoes this,
                    // and the attachment, even if painting throws.
                    gfx.translate( dx, dy);
                    try
                       {
                            item2Paint.setBounds( 0,0,(int)context.getWidth(),
                                                  (int)context.getHeight());

                            item2Paint.validate();
                            item2Paint.paint(gfx);
                    }
                    finally
                    {
                            gfx.translate(-dx,-dy);
                            comp2Paint.remove( wrapper );
                            wrapper.remove( item2Paint );
                            restoreDoubleBuffering( (JComponent)item2Paint );
                    }


                }else{

                  paintFrame(context, gfx);

                }

            }
        else{
            paintFrame(context,gfx);


        }
    }
    private void disableDoubleBuffering(JComponent component)
    {
       // Only components that were double buffered are marked, so restore never turns buffering on
       // for the others.
       if(component.isDoubleBuffered()) {
            component.putClientProperty(
                "NodeCellRendererPainter.WAS_DOUBLE_BUFFERED",
                 Boolean.TRUE);
            component.setDoubleBuffered(false);
        }
        int num = component.getComponentCount();
        // Recurses into all JComponent children.
        for(int i = num -1; i>=0; i--){
            Component aChild = component.getComponent( i );
            if(aChild instanceof JComponent){
               disableDoubleBuffering((JComponent)aChild);
            }
        }
    }
   private void restoreDoubleBuffering(JComponent component)
          {
       // Identity comparison works because Boolean.TRUE itself was stored. The mark is cleared
       // after use.
       if( Boolean.TRUE
            == component.getClientProperty(
                 "NodeCellRendererPainter.WAS_DOUBLE_BUFFERED")) {
            component.setDoubleBuffered(true);
            component.putClientProperty(
                 "NodeCellRendererPainter.WAS_DOUBLE_BUFFERED",
                 null);
        }
        int num = component.getComponentCount();
        for(int i = num -1; i>=0; i--){
            Component aChild = component.getComponent( i );
            if(aChild instanceof JComponent){
                restoreDoubleBuffering((JComponent)aChild);
            }
        }
    }
}
