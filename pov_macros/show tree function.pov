// The scene of a design written by the wood-grain designer: a board cut along the trunk through
// the pith. Its end shows the rings at height 0, its top face the rings cut lengthwise.
// Render in this folder, e.g.: povray "show tree function.pov" +W640 +H480
#version 3.7;
global_settings { assumed_gamma 1.0 }

#include "tree_log_assembly.inc"

#declare log_r = tree_radius();
#declare board_length = 1.5*log_r;

camera {
  location <0.9, 1.1, -2.2>*log_r
  look_at <0, 0, 0.35*log_r>
  angle 55
}
light_source { <1, 3, -2>*10*log_r color rgb 1 }
light_source { <-2, 1, -3>*10*log_r color rgb 0.4 shadowless }
background { rgb <0.85, 0.87, 0.90> }

intersection {
  box { <-log_r, -0.5*log_r, 0>, <log_r, 0.5*log_r, board_length> }
  cylinder { <0, 0, -1>, <0, 0, board_length + 1>, log_r }
  texture {
    pigment { function { f_ring_pattern(x, y, z) } color_map { m_tree_rings } }
    finish { ambient 0.15 diffuse 0.8 }
  }
}
